/*
 * Subscribers are held in a copy-on-write list, so one may register or unregister while an event
 * is being delivered without breaking the loop. That loop goes over the list as it was when
 * delivery began. Matching happens again on every post by scanning each subscriber's public
 * methods.
 */
package org.cyvolor;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus. A registered object's {@link Subscribe} methods receive every posted event
 * their parameter type accepts, on the main thread.
 */
public class EventBusHub {

    private static final EventBusHub INSTANCE = new EventBusHub();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBusHub getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // contains uses equals, so registering the same object twice still delivers each event to
        // it once.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        // A post from another thread is queued to the main looper and re-run there, so delivery is
        // always on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    post(event);
                }
            });
            return;
        }
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                // isInstance matches subtypes too, so a method taking Object receives every event,
                // and a subscriber with two matching methods gets both calls.
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    invoke(subscriber, method, event);
                }
            }
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // The subscriber's own exception is rethrown unchecked, which ends this post before
            // the remaining subscribers are called.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
