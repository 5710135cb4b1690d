package com.lanlalin.blocky.router;

/** The kind of game a host activity runs; sent in the launch intent as "controllerType". */
public enum ControllerType {
    BLOCK_MAN
}
