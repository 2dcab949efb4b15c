/*
 * Abstract ApiCall whose subclasses implement handle, which receives a ResultConsumer.
 */
package app.task2;

import api.ApiCall;

import callback.ResultConsumer;

public abstract class BaseHandler extends ApiCall {

    public abstract void handle(ResultConsumer consumer);
}
