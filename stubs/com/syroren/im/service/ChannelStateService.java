// Stand-in for the Hummer IM SDK channel-state service interface (com.syroren HMR core, not served).
package com.syroren.im.service;

public interface ChannelStateService {
}
