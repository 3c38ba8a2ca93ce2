// Stands in for androidx RecyclerView.Adapter.
package androidx.recyclerview.widget;

import listeners.AdapterChangeObserver;

import java.util.ArrayList;

public abstract class AdapterBase {
    final ArrayList<RecyclerView> views = new ArrayList<>();
    final ArrayList<AdapterChangeObserver> observers = new ArrayList<>();

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract void onBindViewHolder(ViewHolderBase holder, int position);

    public abstract ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType);

    public void onViewAttachedToWindow(ViewHolderBase holder) {
    }

    public final void registerAdapterDataObserver(AdapterChangeObserver observer) {
        observers.add(observer);
    }

    public final void notifyDataSetChanged() {
        for (RecyclerView view : new ArrayList<>(views)) view.rebuild();
        for (AdapterChangeObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }

    public final void notifyItemChanged(int position) {
        for (RecyclerView view : new ArrayList<>(views)) view.itemChanged(position);
        for (AdapterChangeObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }

    public final void notifyItemInserted(int position) {
        for (RecyclerView view : new ArrayList<>(views)) view.itemInserted(position);
        for (AdapterChangeObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }

    public final void notifyItemRemoved(int position) {
        for (RecyclerView view : new ArrayList<>(views)) view.itemRemoved(position);
        for (AdapterChangeObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }
}
