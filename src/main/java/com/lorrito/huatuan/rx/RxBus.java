/*
 * One shared publish subject carries every event as a Message that pairs a code with an object.
 * post() wraps and emits the pair. toObservable() returns a stream that keeps only pairs whose
 * code and object type both match, and unwraps them. Subscribers receive only events posted after
 * they subscribe.
 */
package com.lorrito.huatuan.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：按code发送和接收事件
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    /**
     * Wrapped in SerializedSubject so that post() may be called from several threads at once.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(int code, Object event) {
        bus.onNext(new Message(code, event));
    }

    /**
     * 接收code对应的事件
     */
    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return bus.ofType(Message.class)
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        // Both must match. For example, post(1, "a") is dropped by toObservable(1,
                        // Integer.class). A null event never passes, because isInstance(null) is
                        // false.
                        return message.code == code && eventType.isInstance(message.event);
                    }
                })
                .map(new Func1<Message, T>() {
                    @Override
                    public T call(Message message) {
                        return eventType.cast(message.event);
                    }
                });
    }

    private static class Message {
        private final int code;
        private final Object event;

        private Message(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
