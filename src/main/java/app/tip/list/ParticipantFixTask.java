/*
 * Runnable that puts value, formatted as an amount, into the paid amount field only when message
 * is "apply" or "fix".
 */
package app.tip.list;


import amounts.NumberParser;

public final class ParticipantFixTask implements Runnable {
    public final ParticipantRowViewHolder holder;
    public final String message;
    public final double value;

    public ParticipantFixTask(ParticipantRowViewHolder holder, String message, double value) {
        this.holder = holder;
        this.message = message;
        this.value = value;
    }

    @Override public void run() {
        String[] actions = {"apply", "fix"};
        boolean contains = false;
        for (String action : actions) {
            // The match is exact and case-sensitive on message, so "Apply" does not match. Only
            // the already lowercase constants are lowercased, and message must be non-null.
            if (message.equals(action.toLowerCase())) contains = true;
        }
        if (contains) holder.paidAmountInput.setText(NumberParser.formatAmount(value));
    }
}
