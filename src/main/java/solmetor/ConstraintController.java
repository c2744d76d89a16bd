/*
 * Tracks which WorkSpecs need one constraint and reports them to a c_2 listener. updateMatches
 * rebuilds the matching lists through isConstrained. It registers this controller with the
 * ConstraintTracker while there are matches and removes it when there are none. notifyListener
 * applies isStateValid to the cached state to choose which of the listener's two paths receives
 * the whole matching list.
 */
package solmetor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import androidx.work.Logger;

import q2.b_2;
import q2.c_2;

import app.network.ConstraintTracker;
import app.network.ConstraintTrackerKt;

import u2.WorkSpec;

/**
 * Generic controller that inspects individual {@link WorkSpec} instances and informs its
 * listener which of them are matched by the constraint.<br>
 * It only subscribes to its {@link ConstraintTracker} while it has matching {@link WorkSpec}s.
 */
public abstract
class ConstraintController {
    /**
     * Last state copied from the tracker when this controller is first added as a listener; it
     * stays null until then. notifyListener treats null the same as a state for which isStateValid
     * returns true.
     */
    public Object state;
    /**
     * Holds the ids of matchingWorkSpecs in the same order and is rebuilt alongside it on every
     * updateMatches.
     */
    public final ArrayList matchingIds;
    public final ArrayList matchingWorkSpecs;
    public c_2 listener;
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker constrainttracker)
    {
        Intrinsics.checkNotNullParameter(constrainttracker, "tracker");
        tracker = constrainttracker;
        matchingWorkSpecs = new ArrayList();
        matchingIds = new ArrayList();
    }

    public abstract boolean isConstrained(WorkSpec workspec);

    public abstract boolean isStateValid(Object obj);

    public final void notifyListener(c_2 constraintlistener, Object obj)
    {
        // Does nothing when no WorkSpec matches or no listener is set, so an empty match list
        // never reaches the listener.
        if(!matchingWorkSpecs.isEmpty() && constraintlistener != null) {
                ArrayList arraylist = matchingWorkSpecs;
                if(obj == null || isStateValid(obj))
                {
                    Intrinsics.checkNotNullParameter(arraylist, "workSpecs");
                    // Calls d on the callback held in field a, under the listener's lock c, and
                    // skips the call when a is null.
                    synchronized(constraintlistener.c)
                    {
                        b_2 constraintscallback = constraintlistener.a;
                        if(constraintscallback != null) {
                            constraintscallback.d(arraylist);
                        }
                    }
                } else {
                    constraintlistener.b(arraylist);
                }
        }
    }

    /**
     * checks if the given workspecs are part of the controller should watch
     * and triggers a refresh of the internal state
     */
    public final void updateMatches(Collection collection)
    {
        Intrinsics.checkNotNullParameter(collection, "workSpecs");
        // Both lists are cleared first, so each call replaces the previous matches rather than
        // adding to them; duplicates in the input are kept.
        matchingWorkSpecs.clear();
        matchingIds.clear();
        Iterator iterator = collection.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            Object obj = iterator.next();
            if(isConstrained((WorkSpec)obj)) {
                    matchingWorkSpecs.add(obj);
            }
        } while(true);
        ArrayList arraylist = matchingWorkSpecs;
        ArrayList arraylist1 = matchingIds;
        for (Object spec : arraylist)
            arraylist1.add(((WorkSpec) spec).id);
        if(matchingWorkSpecs.isEmpty())
        {
            // With no matches, the controller stops listening to the tracker.
            tracker.removeListener(this);
        } else
        {
            ConstraintTracker constraintTracker = tracker;
            synchronized(constraintTracker.lock)
            {
                // state is refreshed only when this controller is newly added; if it was already
                // registered, state keeps its earlier value.
                if(constraintTracker.listeners.add(this))
                {
                    // Only the tracker's first listener reads the system state and starts
                    // tracking; later listeners reuse currentState.
                    if(constraintTracker.listeners.size() == 1)
                    {
                        constraintTracker.currentState = constraintTracker.readSystemState();
                        Logger.get().debug(
                                ConstraintTrackerKt.TAG,
                                constraintTracker.getClass().getSimpleName() + ": initial state = " + constraintTracker.currentState);
                        constraintTracker.startTracking();
                    }
                    state = constraintTracker.currentState;
                    notifyListener(listener, state);
                }
            }
        }
        // Runs on every path. After removal it returns early because the list is empty, and right
        // after a new registration it repeats the notification made above.
        notifyListener(listener, state);
    }
}
