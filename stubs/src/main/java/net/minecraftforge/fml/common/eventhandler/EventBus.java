// Stand-in of the host: Forge's event bus. post calls each registered @SubscribeEvent method
// whose one parameter accepts the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> listeners = new ArrayList<>();

    public void register(Object target) {
        listeners.add(target);
    }

    public void unregister(Object target) {
        listeners.remove(target);
    }

    public boolean post(Event event) {
        for (Object target : new ArrayList<>(listeners)) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
        // Always false here, where Forge returns whether a cancelable event was cancelled.
        return false;
    }
}
