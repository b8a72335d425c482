/*
 * Gives the whole process one gate. Threads that call await block on a shared condition under a
 * shared lock until some thread calls signalAll, which wakes every waiter at once.
 */
package app.net;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import z.k_2;

public final class ConditionGate {
    /**
     * Always null; the class is used only through its static members.
     */
    public static final ConditionGate INSTANCE = null;
    public static final ReentrantLock locker = new ReentrantLock();
    public static final Condition condition;

    static {
        Condition newCondition = locker.newCondition();
        k_2.h(newCondition, "locker.newCondition()");
        condition = newCondition;
    }

    public static final void await() {
        try {
            locker.lock();
            try {
                // await releases the lock while the thread waits and takes it again before
                // returning, so unlock in finally runs with the lock held.
                condition.await();
                return;
            }finally{
                locker.unlock();
            }

        }catch( InterruptedException ignored) {
            // An interrupt ends the wait and the method returns normally, just as a signal does.
            return;
        }
    }

    public static final void signalAll() {
        locker.lock();
        try {
            condition.signalAll();
        }finally{
            locker.unlock();
        }
    }
}
