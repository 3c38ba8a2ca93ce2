/*
 * Immutable holder for the basic profile card. The constructor takes twenty-seven views in the
 * alphabetical order of their field names and stores each in a final field, so nothing can be
 * swapped later. EditTexts hold the editable values, TextViews the titles, read-only values and
 * action labels, and ImageViews the avatar, header picture and username edit icon.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The profile card views of fragment_profile_basic_tips.
 */
public final class ProfileViewHolder {
    public final ImageView avatar;
    public final EditText briefIntro;
    public final TextView changePassword;
    public final TextView country;
    public final EditText dobDate;
    public final ImageView editUsername;
    public final EditText email;
    public final TextView emailTitle;
    public final EditText facebookId;
    public final TextView facebookIdTitle;
    public final ImageView headerPic;
    public final TextView joinDate;
    public final TextView locationTitle;
    public final TextView nameTitle;
    public final EditText nickname;
    public final EditText phoneNo;
    public final TextView phoneNoTitle;
    public final TextView requestToDeleteAccount;
    public final TextView resetProfile;
    public final TextView switchAccount;
    public final TextView userId;
    public final TextView userIdTitle;
    public final EditText userName;
    public final TextView viewProfileAs;
    public final TextView viewQrCode;
    public final EditText website;
    public final TextView websiteTitle;

    /**
     * Parameters are positional and many share a type. Swapping two EditTexts or two TextViews
     * still compiles but binds the wrong view, so the call site must follow this exact order.
     */
    public ProfileViewHolder(ImageView avatar, EditText briefIntro, TextView changePassword, TextView country,
                             EditText dobDate, ImageView editUsername, EditText email, TextView emailTitle,
                             EditText facebookId, TextView facebookIdTitle, ImageView headerPic, TextView joinDate,
                             TextView locationTitle, TextView nameTitle, EditText nickname, EditText phoneNo,
                             TextView phoneNoTitle, TextView requestToDeleteAccount, TextView resetProfile,
                             TextView switchAccount, TextView userId, TextView userIdTitle, EditText userName,
                             TextView viewProfileAs, TextView viewQrCode, EditText website, TextView websiteTitle) {
        this.avatar = avatar;
        this.briefIntro = briefIntro;
        this.changePassword = changePassword;
        this.country = country;
        this.dobDate = dobDate;
        this.editUsername = editUsername;
        this.email = email;
        this.emailTitle = emailTitle;
        this.facebookId = facebookId;
        this.facebookIdTitle = facebookIdTitle;
        this.headerPic = headerPic;
        this.joinDate = joinDate;
        this.locationTitle = locationTitle;
        this.nameTitle = nameTitle;
        this.nickname = nickname;
        this.phoneNo = phoneNo;
        this.phoneNoTitle = phoneNoTitle;
        this.requestToDeleteAccount = requestToDeleteAccount;
        this.resetProfile = resetProfile;
        this.switchAccount = switchAccount;
        this.userId = userId;
        this.userIdTitle = userIdTitle;
        this.userName = userName;
        this.viewProfileAs = viewProfileAs;
        this.viewQrCode = viewQrCode;
        this.website = website;
        this.websiteTitle = websiteTitle;
    }
}
