/*
 * Adjusts Jackson value instantiators so that ZoneId and its subtypes can be built from a JSON
 * string. For such a type, when the default instantiator is a StdValueInstantiator that has no
 * string creator yet, a static factory named of that takes one String is looked up through the
 * module's _findFactory and installed as that creator. findValueInstantiator always returns the
 * instantiator it was given, whether or not it was changed in place.
 */
package app.time;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.StdValueInstantiator;
import com.fasterxml.jackson.databind.deser.t_2;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.AnnotatedClassResolver;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.BasicBeanDescription;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.jsr310.JSR310Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.time.ZoneId;

public final class ZoneIdInstantiators extends t_2 {

    /**
     * kind picks the module type: 0 treats module as a JSR310Module and any other value as a
     * JavaTimeModule. Once a lookup is reached, the cast throws ClassCastException if module is
     * not of that type.
     */
    public final int kind;
    final public SimpleModule module;

    public ZoneIdInstantiators(SimpleModule module, int kind) {
        super(0);
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final ValueInstantiator findValueInstantiator(DeserializationConfig deserializationConfig, BeanDescription beanDesc, ValueInstantiator defaultInstantiator) {
        int kind = this.kind;

        // kind selects the module whose factory lookup is used
        switch (kind) {
            // Apart from the module cast, both branches run the same steps.
            case 0:
                Class<ZoneId> instClass = ZoneId.class;
                Class<?> valueClass = beanDesc.a.getRawClass();

                // Types that are not ZoneId or a subclass of it, such as String, keep their
                // default instantiator unchanged.
                if (!instClass.isAssignableFrom(valueClass)) {
                    return defaultInstantiator;
                }
                // Only a StdValueInstantiator can be given a string creator here, so any other
                // instantiator passes through untouched.
                if (!(defaultInstantiator instanceof StdValueInstantiator)) {
                    return defaultInstantiator;
                }

                StdValueInstantiator stdInstantiator = (StdValueInstantiator) defaultInstantiator;
                AnnotatedClass desc;
                // For ZoneId itself, the description's own annotated class e is searched. For a
                // subclass, the AnnotatedClassResolver call is given the constructed ZoneId type
                // instead.
                if (valueClass == ZoneId.class) {
                    desc = ((BasicBeanDescription) beanDesc).e;
                } else {
                    desc = AnnotatedClassResolver.f(deserializationConfig,
                            deserializationConfig.constructType(ZoneId.class),
                            deserializationConfig);
                }
                // A string creator that is already configured is kept. If no of(String) factory is
                // found, the instantiator is left as it was.
                if (!stdInstantiator.canCreateFromString()) {
                    AnnotatedMethod factory = ((JSR310Module) this.module)._findFactory(desc, "of", String.class);
                    if (factory != null) {
                        stdInstantiator.configureFromStringCreator(factory);
                    }
                }
                return defaultInstantiator;

            // Any kind other than 0, negative values included, reaches this branch.
            default:
                instClass = ZoneId.class;
                valueClass = beanDesc.a.getRawClass();

                if (!instClass.isAssignableFrom(valueClass)) {
                    return defaultInstantiator;
                }
                if (!(defaultInstantiator instanceof StdValueInstantiator)) {
                    return defaultInstantiator;
                }

                stdInstantiator = (StdValueInstantiator) defaultInstantiator;
                if (valueClass == ZoneId.class) {
                    desc = ((BasicBeanDescription) beanDesc).e;
                } else {
                    desc = AnnotatedClassResolver.f(deserializationConfig,
                            deserializationConfig.constructType(ZoneId.class),
                            deserializationConfig);
                }
                if (!stdInstantiator.canCreateFromString()) {
                    AnnotatedMethod factory = ((JavaTimeModule)this.module)._findFactory(desc, "of", String.class);
                    if (factory != null) {
                        stdInstantiator.configureFromStringCreator(factory);
                    }
                }
                return defaultInstantiator;
        }
    }
}
