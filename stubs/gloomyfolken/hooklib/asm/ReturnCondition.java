// Stand-in for HookLib's ReturnCondition (no real HookLib here): when a hook's answer replaces the host method's.
package gloomyfolken.hooklib.asm;

public enum ReturnCondition {
    NEVER, ALWAYS
}
