/*
 * Holds the live feed's location and filter as two observable Data holders, plus the MessageDao
 * singleton. Every screen that shares this ViewModel reads and sets the same values.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Observer;

import dao.MessageDao;

import java.util.ArrayList;

/**
 * Shared state of the live feed: the chosen location and filter, and the favourites store.
 */
public class LiveViewModel extends ViewModel {
    public final Data locationData = new Data();
    public final Data filterData = new Data();
    public final MessageDao messageDao = MessageDao.getInstance();

    /**
     * A value observers are told about (LiveData).
     */
    public static final class Data {
        public Object value;
        final ArrayList<Observer> observers = new ArrayList<>();

        /** The observer gets every later value. */
        public final void observe(Object owner, Observer observer) {
            observers.add(observer);
        }

        public final void setValue(Object value) {
            this.value = value;
            // The loop runs over a copy, so an observer that registers another during notification
            // causes no ConcurrentModificationException. The new observer only hears the next
            // value.
            for (Observer observer : new ArrayList<>(observers)) {
                observer.onChanged(value);
            }
        }
    }
}
