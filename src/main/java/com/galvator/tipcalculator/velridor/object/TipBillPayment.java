/*
 * Holds one bill's payment figures: the bill and sponsor totals, the tip settings, the final total
 * and the per-person split, plus a note and a date. calculateTips derives the tip and records it
 * in TipsFinal, and clone copies the whole record.
 */
package com.galvator.tipcalculator.velridor.object;

public class TipBillPayment implements Cloneable {

    public double BillTotal;
    public double SponsorsTotal;
    public boolean UsePercent;
    public double TipsPercent;
    public double TipsAmount;
    public double TipsFinal;
    public String Unit;
    public double FinalBillTotal;
    public boolean UseParticipantList;
    public int SplitTo;
    public double EachHasToPay;
    public String TipNote;
    public String TipDate;

    public TipBillPayment()
    {
        BillTotal = 0;
        SponsorsTotal = 0;
        UsePercent = false;
        TipsPercent = 0;
        TipsAmount = 0;
        TipsFinal = 0;
        Unit = "$";
        FinalBillTotal = 0;
        UseParticipantList = false;
        SplitTo = 1;
        EachHasToPay = 0;
        TipNote = "";
        TipDate = "";
    }

    /**
     * Percent mode takes TipsPercent of BillTotal; otherwise the fixed TipsAmount is used. For
     * example, BillTotal 80 with TipsPercent 15 gives 12. The result is also stored in TipsFinal,
     * so call this before reading that field.
     */
    public double calculateTips()
    {
        double tips = UsePercent
                ? BillTotal * TipsPercent / 100
                : TipsAmount;
        TipsFinal = tips;
        return tips;
    }

    @Override
    public TipBillPayment clone() {
        try {
            // Object.clone copies every field, and all of them are primitives or Strings.
            TipBillPayment clone = (TipBillPayment) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            return new TipBillPayment();
        }
    }
}
