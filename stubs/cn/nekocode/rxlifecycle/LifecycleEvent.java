// Stand-in for RxLifecycle (library cn.nekocode.rxlifecycle, not served): the activity events a
// stream can be bound to.
package cn.nekocode.rxlifecycle;

public enum LifecycleEvent {
    STOP,
    DESTROY
}
