package com.lanlalin.common.command;

import rx.functions.Func1;

/**
 * Command for a binding that answers: execute(T) returns what the function gives.
 */
public class ResponseCommand<T, R> {

    private final Func1<T, R> function;

    public ResponseCommand(Func1<T, R> function) {
        this.function = function;
    }

    public R execute(T parameter) {
        return function.call(parameter);
    }
}
