// Stands in for androidx RecyclerView.Adapter, with its shrunk member names (a count, c type, i bind, j create, m attached, d/e/f/g notify).
package androidx.recyclerview.widget;

import listeners.AdapterChangeObserver;

import java.util.ArrayList;

public abstract class AdapterBase {
    final ArrayList<RecyclerView> views = new ArrayList<>();
    final ArrayList<AdapterChangeObserver> observers = new ArrayList<>();

    /** getItemCount */
    public abstract int a();

    /** getItemViewType */
    public int c(int position) {
        return 0;
    }

    /** onBindViewHolder */
    public abstract void i(ViewHolderBase holder, int position);

    /** onCreateViewHolder */
    public abstract ViewHolderBase j(RecyclerView parent, int viewType);

    /** onViewAttachedToWindow */
    public void m(ViewHolderBase holder) {
    }

    /** registerAdapterDataObserver */
    public final void o(AdapterChangeObserver observer) {
        observers.add(observer);
    }

    public final void setChangeListener(AdapterChangeObserver observer) {
        o(observer);
    }

    /** notifyDataSetChanged */
    public final void d() {
        for (RecyclerView view : new ArrayList<>(views)) view.rebuild();
        for (AdapterChangeObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }

    /** notifyItemChanged */
    public final void e(int position) {
        for (RecyclerView view : new ArrayList<>(views)) view.itemChanged(position);
        for (AdapterChangeObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }

    /** notifyItemInserted */
    public final void f(int position) {
        for (RecyclerView view : new ArrayList<>(views)) view.itemInserted(position);
        for (AdapterChangeObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }

    /** notifyItemRemoved */
    public final void g(int position) {
        for (RecyclerView view : new ArrayList<>(views)) view.itemRemoved(position);
        for (AdapterChangeObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }

    public final void notifyDataSetChanged() {
        d();
    }

    public final void notifyItemChanged(int position) {
        e(position);
    }

    public final void notifyItemInserted(int position) {
        f(position);
    }

    public final void notifyItemRemoved(int position) {
        g(position);
    }
}
