// Stands in for the Facebook SDK's MessageDialogFeature.
package sharing;

public enum ShareFeature {
    MESSAGE_DIALOG
}
