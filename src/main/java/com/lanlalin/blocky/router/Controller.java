package com.lanlalin.blocky.router;

import com.lanlalin.blocky.entity.EnterRealmsResult;

/** Holds the launch data of the game being played. */
public interface Controller {
    boolean isInit();

    void setEnterRealmsResult(ControllerType type, EnterRealmsResult result);

    EnterRealmsResult getEnterRealmsResult();
}
