/*
 * Holds one bill's amounts and derives the tips, each person's share and the grand total from
 * Total, TipsPercent or TipsAmount, SplitTo and AutoRoundUp. getTips writes its result into Tips,
 * and getEach, recalculate and getGrandTotal all call it, so Tips is current only after one of
 * them has run. recalculate stores the share in RoundedEach and leaves Each as it was.
 */
package com.galvator.tipcalculator.ui.event.components;

import com.galvator.tipcalculator.ui.event.objects.WhoItem;

import java.util.ArrayList;
import java.util.Objects;

public class EventBill{
public int Id;
public double Total;

public int SplitTo;

public ArrayList<WhoItem> Payers;

public double Tips;

public double TipsPercent;

public double TipsAmount;

public double Each;

public String Notes;

public double RoundedEach;

public boolean AutoRoundUp;
public long BillingDate;

    public EventBill(){
     Id = 0;
     Total = 0;
     SplitTo = 1;
     Payers = new ArrayList<WhoItem>();
     Tips = 0;
     TipsAmount = 0;
     // With a default of 10, TipsPercent is positive, so getTips ignores TipsAmount until
     // TipsPercent is set to zero or below.
     TipsPercent = 10;
     RoundedEach = 0;
     Each = 0;
     BillingDate = 0;
     Notes = "";
     AutoRoundUp = true;
    }

    /**
     * This calls getTips, so it also overwrites Tips. A SplitTo of zero or less divides by 1.
     * Example: Total 95 with 10% tips rounded up to 10, split 4 ways, gives 105 / 4 = 26.25.
     */
    public final double getEach(){
     return (Total + getTips())/(SplitTo > 0? SplitTo: 1);
    }
    public final void recalculate(){
        double each = getEach();
        // Example: Total 100 with tips 10, split 3 ways, gives 36.666..., which becomes 37 with
        // AutoRoundUp and stays as it is without it.
        this.RoundedEach = AutoRoundUp ? Math.ceil(each) : each;
    }
    public final double getTips(){
        // A positive TipsPercent wins over TipsAmount. Example: 15% of 42 is 6.3, which becomes 7
        // when AutoRoundUp is set.
        this.Tips = TipsPercent > 0 ? TipsPercent * Total / 100: TipsAmount;
        if(AutoRoundUp){
            Tips = Math.ceil(Tips);
        }
        return Tips;
    }
    public final double getGrandTotal(){
        double total = Total + getTips();
        // The tips are already whole when rounding is on, so this ceil only changes a fractional
        // Total. Example: 42.5 + 7 = 49.5 becomes 50.
        return AutoRoundUp ? Math.ceil(total): total;
    }

    @Override
    public final boolean equals(Object obj){
        if(this == obj){
            return true;
        }
        if(!(obj instanceof EventBill)){
            return false;
        }
        EventBill bill = (EventBill)obj;
        // Equality covers Id, Total, SplitTo, Tips, Each, Payers and Notes, the same fields
        // hashCode uses. TipsPercent, TipsAmount, RoundedEach, AutoRoundUp and BillingDate are
        // ignored. Because getTips writes Tips, two otherwise equal bills can differ until both
        // have had it called.
        if(bill.Id != this.Id || Double.compare(bill.Total, Total) != 0 || bill.SplitTo != this.SplitTo
                || Double.compare(bill.Tips, Tips) != 0 || Double.compare(bill.Each, Each) != 0){
            return false;
        }
        if(!Objects.equals(Payers, bill.Payers)){
            return false;
        }
        return Objects.equals(Notes, bill.Notes);
    }

    @Override
    public final int hashCode(){
        return Objects.hash(this.Id, this.Total, this.SplitTo, this.Payers, this.Tips, this.Each, this.Notes);
    }
}
