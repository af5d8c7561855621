package com.yy.pushsvc.newregist;

import com.yy.pushsvc.IPushEvent;
import com.yy.pushsvc.IRegistChannel;

/** How the push SDK picks and registers its vendor channels. */
public interface IRegisterManager {
    void setRegistType(RegisterType type);

    void setIRegistChannel(IRegistChannel channel);

    void setIPushEvent(IPushEvent iPushEvent);
}
