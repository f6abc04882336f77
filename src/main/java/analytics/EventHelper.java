/*
 * Holder whose single value field takes one of three forms, set by the constructor: an EventStore,
 * a ReentrantReadWriteLock, or an empty vector with sixteen LayoutNode slots. Each instance method
 * casts value to the form it expects, so calling it on another form throws ClassCastException.
 * invalidateSubtree is static and recurses through layout nodes.
 */
package analytics;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EventHelper {
    public final Object value;

    public EventHelper(EventStore eventStore) {
        this.value = eventStore;
    }

    /**
     * Kind 2 builds an array-backed vector with capacity 16 and count 0; every other kind gets a
     * lock.
     */
    public EventHelper(int kind) {
        switch (kind) {
            case 2:
                LayoutNode[] nodes = new LayoutNode[16];
                P.f_2 vector = new P.f_2();
                vector.a = nodes;
                vector.c = 0;
                this.value = vector;
                return;
            default:
                this.value = new ReentrantReadWriteLock();
                return;
        }
    }

    /**
     * Depth-first pass over a layout subtree. For a node meeting the idle and flag checks, it
     * walks the node's modifier chain, calling E on matching elements. It then clears e0 on every
     * visited node and recurses into each child, so stack depth equals tree depth.
     */
    public static void invalidateSubtree(LayoutNode layoutNode) {
        androidx.compose.ui.node.f_2 layoutState = layoutNode.W;
        if (layoutState.b == LayoutNode.LayoutState.Idle && !layoutState.d_4 && !layoutState.c && layoutNode.M) {
            Z.f_2.c_2 parent = layoutNode.V.e;
            // The walk starts only if the head's aggregate mask c has bit 0x100 (256). It calls E
            // on elements whose own mask b has that bit and that are t0.l_2, and stops at the
            // first element whose c lacks it.
            if ((parent.c & 0x100) != 0) {
                for (; parent != null; parent = parent.e) {
                    if ((parent.b & 0x100) != 0 && (parent instanceof t0.l_2)) {
                        t0.l_2 target = (t0.l_2) parent;
                        target.E(t0.g_2.d(target, 256));
                    }
                    if ((parent.c & 0x100) == 0) {
                        break;
                    }
                }
            }
        }
        // Cleared for every node visited, including nodes that failed the checks above.
        layoutNode.e0 = false;
        P.f_2 children = layoutNode.C();
        int count = children.c;
        if (count > 0) {
            Object[] childArray = children.a;
            int index = 0;
            do {
                invalidateSubtree((LayoutNode) childArray[index]);
                index++;
            } while (index < count);
        }
    }

    /**
     * ReentrantReadWriteLock cannot upgrade, so the thread's read holds are dropped before taking
     * the write lock and restored in finally before the write lock is released. A thread already
     * holding the write lock keeps its read holds, since a reentrant write acquire succeeds. E.g.
     * with two read holds: unlock twice, lock write, run, relock read twice, unlock write.
     */
    public Object runWithWriteLock(pa.a_2 action) {
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.value;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        int i = 0;
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int j = 0; j < readHoldCount; j++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            return action.invoke();
        } finally {
            while (i < readHoldCount) {
                readLock.lock();
                i++;
            }
            writeLock.unlock();
        }
    }

    /**
     * Level 1 maps to debug, 2 to error, 3 to info, 4 to verbose and 5 to warn; any other level
     * uses info. For error and warn, monitored takes precedence over notMonitored. List sizes 1 to
     * 3 pick the matching arg overload, and any other size logs the message alone, so extra args
     * are dropped.
     */
    public void logEvent(int level, String message, List list, boolean monitored, boolean notMonitored) {
        ServiceBase service = (EventStore) this.value;
        Logger logger;
        EventLogger target;
        switch (level - 1) {
            case 0:
                logger = service.app.logger;
                AppContext.ensureInitialized(logger);
                target = logger.debug;
                break;
            case 1:
                if (!monitored) {
                    if (!notMonitored) {
                        logger = service.app.logger;
                        AppContext.ensureInitialized(logger);
                        target = logger.error;
                        break;
                    } else {
                        logger = service.app.logger;
                        AppContext.ensureInitialized(logger);
                        target = logger.errorNotMonitored;
                        break;
                    }
                } else {
                    logger = service.app.logger;
                    AppContext.ensureInitialized(logger);
                    target = logger.errorMonitored;
                    break;
                }
            case 2:
            default:
                logger = service.app.logger;
                AppContext.ensureInitialized(logger);
                target = logger.info;
                break;
            case 3:
                logger = service.app.logger;
                AppContext.ensureInitialized(logger);
                target = logger.verbose;
                break;
            case 4:
                if (!monitored) {
                    if (!notMonitored) {
                        logger = service.app.logger;
                        AppContext.ensureInitialized(logger);
                        target = logger.warn;
                        break;
                    } else {
                        logger = service.app.logger;
                        AppContext.ensureInitialized(logger);
                        target = logger.warnNotMonitored;
                        break;
                    }
                } else {
                    logger = service.app.logger;
                    AppContext.ensureInitialized(logger);
                    target = logger.warnMonitored;
                    break;
                }
        }
        switch (list.size()) {
            case 1:
                target.logWithArg(list.get(0), message);
                return;
            case 2:
                // The two-arg overload takes the message between the two args, while the three-arg
                // overload takes it first.
                target.logWithTwoArgs(list.get(0), message, list.get(1));
                return;
            case 3:
                target.logWithThreeArgs(message, list.get(0), list.get(1), list.get(2));
                return;
            default:
                target.log(message);
                return;
        }
    }
}
