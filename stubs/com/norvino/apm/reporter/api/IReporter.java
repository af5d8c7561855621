// Stand-in for the Norvino APM reporter API (not served): the interface an APM reporter implements;
// the push SDK hands its request timings and return codes to it.
package com.norvino.apm.reporter.api;

import java.util.HashMap;

public interface IReporter {
    void reportReturnCode(int sCode, String uri, long timeConsumption, String code, HashMap<String, String> extra);
}
