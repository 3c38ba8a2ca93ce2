/*
 * Feeds a RecyclerView with either participant rows (mode 0) or sponsor rows (other modes) from
 * one shared list, and turns a row into an action view while its item's ShowDeleteConfirmation
 * flag is set. getItemViewType maps that flag to view type 1, onCreateViewHolder builds the
 * matching holder and wires it to the shared logger and item listener, and onBindViewHolder copies
 * item fields and tipInfo values into the views. showDeleteConfirmation and
 * clearDeleteConfirmation only flip the flag, removeItem keeps the removed item in pendingItem,
 * and addPendingItem appends pendingItem, reporting each change to the outer listener.
 */
package app.tip.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterBase;
import androidx.recyclerview.widget.ViewHolderBase;

import com.galvator.tipcalculator.databinding.TipSupporterItemBinding;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.velridor.object.TipInfoCore;
import com.galvator.tipcalculator.velridor.object.TipParticipantItem;
import com.galvator.tipcalculator.velridor.object.TipSponsorItem;
import ui.binding.DialogActionsBinding;

import java.util.ArrayList;

public final class TipItemAdapter extends AdapterBase {
    /**
     * Item that addPendingItem appends. It starts as a fresh item of the mode's type and is
     * replaced by each removed item, so a remove followed by an add re-appends the removed row.
     */
    public Object pendingItem;
    /**
     * Holds TipParticipantItem entries in mode 0 and TipSponsorItem entries otherwise; every
     * method casts elements by mode, so mixing the two types fails with ClassCastException.
     */
    public ArrayList items;
    public final int mode;
    /**
     * Cast to the participant or sponsor logger type when it is handed to each new holder; null
     * passes through as null.
     */
    public Object logger;
    /**
     * Outer listener for list changes, cast to TipListChangeListener in mode 0 and to
     * TipChangeListener otherwise; when it is null, changes are only notified to the RecyclerView.
     */
    public Object listener;
    /**
     * Per-row listener given to every holder created; the constructor builds it with a reference
     * back to this adapter.
     */
    public final Object itemListener;
    /**
     * Supplies the currency unit, bill total, amount formatting and creator id used while binding
     * rows and by chat taps.
     */
    public TipInfoCore tipInfo = new TipInfoCore();

    public TipItemAdapter(int mode, ArrayList items) {
        this.mode = mode;
        // Mode 1 seeds a sponsor-type pending item and callback; every other mode seeds
        // participant-type ones. The passed list then becomes the backing list, shared with the
        // caller rather than copied.
        if (mode != 1) {
            this.items = new ArrayList<>();
            this.pendingItem = new TipParticipantItem();
            this.itemListener = new presenter.RowListener(23, this);
            this.items = items;
            return;
        }
        this.items = new ArrayList<>();
        this.pendingItem = new TipSponsorItem();
        this.itemListener = new callback.SponsorListCallback(19, this);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both modes return the backing list size, so action rows replace items in place rather
        // than adding rows.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 selects the action row and 0 the normal row; an empty list answers 0 without
        // reading an element.
        int viewType = 0;
        switch (mode) {
            case 0:
                if (items.size() != 0) {
                    if (((TipParticipantItem) items.get(position)).ShowDeleteConfirmation) {
                        viewType = 1;
                    }
                }
                return viewType;
            default:
                if (items.size() != 0) {
                    if (((TipSponsorItem) items.get(position)).ShowDeleteConfirmation) {
                        viewType = 1;
                    }
                }
                return viewType;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        // Mode 0 binds participant holders and every other mode binds sponsor holders. The
        // instanceof checks mean action-row holders receive only their item and the bracketing
        // hooks, while field copying applies to the editable row classes.
        switch (mode) {
            case 0: {
                BaseParticipantViewHolder viewHolder = (BaseParticipantViewHolder) holder;
                // An empty list leaves the holder untouched. Otherwise unbind runs before the item
                // and views change and bind runs after, bracketing the updates.
                if (items.size() != 0) {
                    viewHolder.unbind();
                    TipParticipantItem item = (TipParticipantItem) items.get(position);
                    viewHolder.item = item;
                    if (viewHolder instanceof ParticipantRowViewHolder) {
                        ParticipantRowViewHolder participantHolder = (ParticipantRowViewHolder) viewHolder;
                        participantHolder.cardAvatarView.setVisibility(item.Id > 0 ? View.VISIBLE : View.INVISIBLE);
                        participantHolder.cardAvatarView.setVisibility(View.INVISIBLE);
                        participantHolder.nameInput.setText(item.Name);
                        participantHolder.chatButton.setEnabled(item.Id > 0);
                        // The amount is formatted by NumberParser while the unit label comes from
                        // tipInfo, so every row shows the same currency.
                        String formattedAmount = numbers.NumberParser.formatAmount(item.PaidAmount);
                        participantHolder.paidAmountInput.setText(formattedAmount);
                        String format = tipInfo.CurrencyUnit;
                        participantHolder.paidUnitLabel.setText(format);
                        participantHolder.paidFixedCheck.setChecked(item.PaidFixed);
                    }
                    viewHolder.bind();
                }
                break;
            }
            default: {
                SponsorViewHolderBase viewHolder = (SponsorViewHolderBase) holder;
                if (items.size() != 0) {
                    viewHolder.onBindStart();
                    TipSponsorItem sponsorItem = (TipSponsorItem) items.get(position);
                    viewHolder.item = sponsorItem;
                    if (viewHolder instanceof SupporterViewHolder) {
                        SupporterViewHolder inputView = (SupporterViewHolder) viewHolder;
                        TipSupporterItemBinding binding = inputView.binding;
                        binding.cardAvatar.setVisibility(sponsorItem.Id > 0 ? View.VISIBLE : View.INVISIBLE);
                        binding.cardAvatar.setVisibility(View.INVISIBLE);
                        binding.name.setText(sponsorItem.Name);
                        binding.chatNow.setEnabled(sponsorItem.Id > 0);
                        String percentText = numbers.NumberParser.formatPercent(sponsorItem.Percent);
                        binding.percent.setText(percentText);
                        // The two checkboxes are always set to opposite states, so exactly one of
                        // percent or fixed amount appears chosen.
                        binding.percentCheck.setChecked(sponsorItem.UsePercent);
                        binding.amountCheck.setChecked(!sponsorItem.UsePercent);
                        EditText amountEdit = binding.amount;
                        double billTotal = tipInfo.billPayment.BillTotal;
                        // Percent mode derives the shown amount from the bill: Percent 15 with
                        // BillTotal 80.0 gives 15 * 80.0 / 100.0 = 12.0. Otherwise the stored
                        // Amount is shown unchanged.
                        double amountValue = sponsorItem.UsePercent ? (sponsorItem.Percent * billTotal) / 100.0 : sponsorItem.Amount;
                        String formattedAmount = tipInfo.formatAmount(amountValue);
                        amountEdit.setText(formattedAmount);
                        String currencyUnit = tipInfo.CurrencyUnit;
                        binding.unit.setText(currencyUnit);
                    }
                    viewHolder.onBindComplete();
                }
                break;
            }
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (mode) {
            case 0: {
                // Rows are inflated with no parent, so layout parameters declared on the root of
                // the row layout are not applied here.
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                BaseParticipantViewHolder viewHolder;
                // View type 0 is the normal participant row; any other value falls through to the
                // action row below.
                if (viewType == 0) {
                    View itemView = inflater.inflate(R.layout.tip_who_item, null, false);
                    // Every required child view must be present in the inflated layout
                    int resId = R.id.answer;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.answer) != null) {
                        resId = R.id.attendance;
                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.attendance) != null) {
                            resId = R.id.avatar;
                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.avatar) != null) {
                                resId = R.id.box_status;
                                if ((HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.box_status) != null) {
                                    resId = R.id.cardAvatar;
                                    if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.cardAvatar) != null) {
                                        resId = R.id.chatNow;
                                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.chatNow) != null) {
                                            resId = R.id.check;
                                            if ((CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.check) != null) {
                                                resId = R.id.free;
                                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.free) != null) {
                                                    resId = R.id.invite;
                                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.invite) != null) {
                                                        resId = R.id.name;
                                                        if ((EditText) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.name) != null) {
                                                            resId = R.id.paid;
                                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.paid) != null) {
                                                                resId = R.id.paidAmount;
                                                                if ((EditText) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.paidAmount) != null) {
                                                                    resId = R.id.paidFixed;
                                                                    if ((CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.paidFixed) != null) {
                                                                        resId = R.id.paid_info;
                                                                        if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.paid_info) != null) {
                                                                            resId = R.id.paidTitle;
                                                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.paidTitle) != null) {
                                                                                resId = R.id.paidUnit;
                                                                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.paidUnit) != null) {
                                                                                    // All sixteen children were found, so the root is
                                                                                    // cast to RelativeLayout and handed to the holder.
                                                                                    RelativeLayout participationLayout = (RelativeLayout) itemView;
                                                                                    viewHolder = new ParticipantRowViewHolder(this, participationLayout);
                                                                                    // The logger and item-listener casts throw
                                                                                    // ClassCastException if the stored objects do not
                                                                                    // match the participant types.
                                                                                    viewHolder.eventLogger = (com.galvator.libs.network.JsonObjectListener) logger;
                                                                                    viewHolder.listener = (TipListChangeListener) itemListener;
                                                                                    return viewHolder;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when some lookup failed; getResourceName turns the numeric ID
                    // into its readable resource name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(resId)));
                }
                // Any non-zero view type gets the action layout, and its holder is wired to the
                // same logger and listener as the normal row.
                RelativeLayout actionView = DialogActionsBinding.bind(inflater.inflate(R.layout.tip_who_item_action, null, false)).layout;
                viewHolder = new ParticipantActionViewHolder(this, actionView);
                viewHolder.eventLogger = (com.galvator.libs.network.JsonObjectListener) logger;
                viewHolder.listener = (TipListChangeListener) itemListener;
                return viewHolder;
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                SponsorViewHolderBase viewHolder;
                // For sponsors the test is reversed: any non-zero viewType builds the action row,
                // and 0 builds the editable SupporterViewHolder row.
                if (viewType != 0) {
                    // The three required children are exactly the cancel, chat and delete buttons
                    // that SupporterActionViewHolder wires up. They are checked in that order, so
                    // resId names the first one missing.
                    View itemView = inflater.inflate(R.layout.tip_supporter_item_action, null, false);
                    int resId = R.id.cancel;
                    TextView tv_item_supporter_cancel = ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, resId));
                    if (tv_item_supporter_cancel != null) {
                        resId = R.id.chatNowAction;
                        TextView tv_item_supporter_chat_now_action = ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, resId));
                        if (tv_item_supporter_chat_now_action != null) {
                            resId = R.id.delete;
                            TextView tv_item_supporter_delete = ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, resId));
                            if (tv_item_supporter_delete != null) {
                                RelativeLayout sl_item_supporter_remove = (RelativeLayout) itemView;
                                viewHolder = new SupporterActionViewHolder(this, sl_item_supporter_remove);
                                viewHolder.eventLogger = (events.SponsorEventLogger) logger;
                                viewHolder.listener = (TipChangeListener) itemListener;
                                return viewHolder;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(resId)));
                }
                // The normal sponsor row relies on TipSupporterItemBinding.bind for its view
                // lookup instead of the explicit checks above.
                TipSupporterItemBinding binding = TipSupporterItemBinding.bind(inflater.inflate(R.layout.tip_supporter_item, null, false));
                RelativeLayout layout = binding.root;
                viewHolder = new SupporterViewHolder(this, layout);
                viewHolder.eventLogger = (events.SponsorEventLogger) logger;
                viewHolder.listener = (TipChangeListener) itemListener;
                return viewHolder;
            }
        }
    }

    /**
     * Only flips the flag and does not notify the RecyclerView, so the caller must request a
     * rebind for the normal row to return. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public final void clearDeleteConfirmation(int position) {
        switch (mode) {
            case 0:
                ((TipParticipantItem) items.get(position)).ShowDeleteConfirmation = false;
                break;
            default:
                ((TipSponsorItem) items.get(position)).ShowDeleteConfirmation = false;
                break;
        }
    }

    /**
     * The removed item is stored in pendingItem before removal, so addPendingItem can bring it
     * back. The backing list changes before notifyItemRemoved, and the outer listener hears of the
     * change last, with the old index.
     */
    public final void removeItem(int position) {
        int index = position;
        switch (mode) {
            case 0: {
                TipParticipantItem item = (TipParticipantItem) items.get(index);
                pendingItem = item;
                items.remove(index);
                notifyItemRemoved(index);
                TipListChangeListener listChangeListener = (TipListChangeListener) listener;
                if (listChangeListener != null) {
                    listChangeListener.onItemRemoved(index);
                }
                break;
            }
            default: {
                TipSponsorItem item = (TipSponsorItem) items.get(index);
                pendingItem = item;
                items.remove(index);
                notifyItemRemoved(index);
                // Sponsor removals are reported through onPercentChanged with the removed index.
                TipChangeListener changeListener = (TipChangeListener) listener;
                if (changeListener != null) {
                    changeListener.onPercentChanged(index);
                }
                break;
            }
        }
    }

    /**
     * Sets the flag that makes getItemViewType return 1 for this row; like
     * clearDeleteConfirmation, it leaves notifying the RecyclerView to the caller.
     */
    public final void showDeleteConfirmation(int position) {
        switch (mode) {
            case 0:
                ((TipParticipantItem) items.get(position)).ShowDeleteConfirmation = true;
                break;
            default:
                ((TipSponsorItem) items.get(position)).ShowDeleteConfirmation = true;
                break;
        }
    }

    /**
     * Appends pendingItem at the end, never at an earlier index: after removeItem(2) on a
     * five-item list, the removed item comes back at index 4. Calling it twice without a removal
     * in between inserts the same object twice.
     */
    public final void addPendingItem() {
        switch (mode) {
            case 0: {
                TipParticipantItem participantItem = (TipParticipantItem) pendingItem;
                items.add(participantItem);
                // The index is computed after the add, so notifyItemInserted and the listener both
                // receive the new last position.
                int index = items.size() - 1;
                notifyItemInserted(index);
                TipListChangeListener listChangeListener = (TipListChangeListener) listener;
                if (listChangeListener != null) {
                    listChangeListener.onItemInserted(index);
                }
                break;
            }
            default: {
                TipSponsorItem sponsorItem = (TipSponsorItem) pendingItem;
                items.add(sponsorItem);
                int index = items.size() - 1;
                notifyItemInserted(index);
                TipChangeListener listener = (TipChangeListener) this.listener;
                if (listener != null) {
                    // Sponsor insertions are reported through onDiscountChanged.
                    listener.onDiscountChanged(index);
                }
                break;
            }
        }
    }
}
