// Stand-in for HookLib's @Hook (no real HookLib here): marks a method to inject into the host's method of that name.
package gloomyfolken.hooklib.asm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Hook {

    boolean injectOnExit() default false;

    ReturnCondition returnCondition() default ReturnCondition.NEVER;

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    @interface ReturnValue {
    }
}
