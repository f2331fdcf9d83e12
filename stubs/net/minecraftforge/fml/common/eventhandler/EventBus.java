// Stand-in for Forge: an event bus that calls the @SubscribeEvent methods taking an event, highest
// priority first.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {

    private final List<Object[]> listeners = new ArrayList<>();

    /**
     * Registering one object twice adds duplicate listeners here; Forge ignores the repeat.
     */
    public void register(Object target) {
        for(Method method : target.getClass().getMethods()) {
            if(method.isAnnotationPresent(SubscribeEvent.class)) {
                this.listeners.add(new Object[] {target, method});
            }
        }
        this.listeners.sort(Comparator.comparing(listener -> ((Method)listener[1]).getAnnotation(SubscribeEvent.class).priority()));
    }

    public boolean post(Event event) throws ReflectiveOperationException {
        for(Object[] listener : this.listeners) {
            Method method = (Method)listener[1];
            if(method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(listener[0], event);
            }
        }
        return event.isCanceled();
    }
}
