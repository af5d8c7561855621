// Stand-in for the vivo push SDK (com.vivo.push, not served): the outcome of a push switch (state 0: done).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
