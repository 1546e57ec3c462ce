/*
 * Abstract contract: subclasses report readiness and accept Runnables through post.
 */
package unnamed;

public abstract class TaskExecutor {
    public abstract boolean isReady();

    public abstract void post(Runnable runnable);
}
