/*
 * Models a shared bill event and moves it between memory, a local JSON file and a remote service.
 * The event holds its creator, title, currency, round-up setting, bill payment, and sponsor and
 * participant lists. saveLocal and loadLocal write and read a file named after TipsId, using the
 * RequestClient Gson instance. saveToCloud, removeFromCloud and fetchFromCloud post tagged
 * parameter bundles to AppUtils.tipsUrl and report back through callbacks. IsInCloud is the shared
 * state: the cloud calls set or clear it, and loadLocal skips reading when it is set. Creator
 * checks compare CreatorId with AppStorage.getUserId.
 */
package com.galvator.tipcalculator.velridor.object;

import android.os.Bundle;

import actions.ActionCallback;
import actions.LoadingAction;

import com.galvator.libs.AppStorage;
import com.galvator.libs.AppFiles;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.google.common.collect.b2_2;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.R;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import network.RequestPriority;

import network.RequestClient;

import app.velridor.callbacks.TipResultCallback;

import ads.AdUtils;

import formatting.NumberParser;

import storage.StorageDirs;

import messages.MessageBar;

import responses.ListListener;

import app.compat.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipInfoCore implements Cloneable {

    public String TipsId;
    public String CreatorId;
    public String CreatorName;
    public String EventTitle;
    public TipBillPayment billPayment;
    public ArrayList<TipSponsorItem> sponsorList;
    public ArrayList<TipParticipantItem> participantList;
    public String CurrencyUnit;
    public boolean AutomaticallyRoundUp;
    public boolean IsInCloud;
    public String Shares;

    public TipInfoCore()
    {
        TipsId = "";
        CreatorId = "";
        CreatorName = "";
        EventTitle = "Event";
        billPayment = new TipBillPayment();
        sponsorList = new ArrayList<>();
        participantList = new ArrayList<>();
        CurrencyUnit = "$";
        AutomaticallyRoundUp = false;
        IsInCloud = false;
        Shares = "";
    }

    /**
     * Builds the tips folder path plus TipsId and ".tip". With an empty TipsId the name would be
     * just ".tip", which is why saveLocal refuses to write then.
     */
    public String getTipFilePath()
    {
        return AppStorage.joinPath(AppFiles.tipsFolder(), TipsId+ ".tip");
    }

    @Override
    public TipInfoCore clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares this object's billPayment and
            // both lists, and edits to them show up in both. copyFrom gives separate payment and
            // list objects.
            TipInfoCore clone = (TipInfoCore) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            // The fallback copies each field by hand and gives the copy its own payment and list
            // objects, though the list items themselves are still shared.
            TipInfoCore x = new TipInfoCore();
            x.CreatorId = CreatorId;
            x.CreatorName = CreatorName;
            x.TipsId = TipsId;
            x.EventTitle = EventTitle;
            x.CurrencyUnit = CurrencyUnit;
            x.AutomaticallyRoundUp = AutomaticallyRoundUp;
            x.IsInCloud = IsInCloud;
            x.Shares = Shares;
            x.billPayment = billPayment.clone();
            x.sponsorList = (ArrayList<TipSponsorItem>) sponsorList.clone();
            x.participantList = (ArrayList<TipParticipantItem>) participantList.clone();
            return x;
        }
    }

    /**
     * Copies all properties, including Shares, from the given source.
     * @param source Source data to copy from
     */
    public void copyFrom(TipInfoCore source)
    {
        CreatorId = source.CreatorId;
        CreatorName = source.CreatorName;
        TipsId = source.TipsId;
        EventTitle = source.EventTitle;
        CurrencyUnit = source.CurrencyUnit;
        AutomaticallyRoundUp = source.AutomaticallyRoundUp;
        IsInCloud = source.IsInCloud;
        Shares = source.Shares;
        // The payment is cloned, so later changes to this payment do not touch the source. The
        // lists are new ArrayLists holding the same sponsor and participant objects, so editing an
        // item edits it in both.
        billPayment = source.billPayment.clone();
        sponsorList = (ArrayList<TipSponsorItem>) source.sponsorList.clone();
        participantList = (ArrayList<TipParticipantItem>) source.participantList.clone();
    }

    public void loadLocal()
    {
        // A tip marked as in the cloud is not read from disk, so its in-memory fields stay as they
        // are.
        if (IsInCloud) {
            return;
        }
        String fileFullPath = getTipFilePath();
        try {
            StringBuffer fileContent = AppStorage.readText(fileFullPath, "utf8");
            String jsonContent = fileContent.toString();
            // The file holds the whole object as JSON. Parsing builds a temporary instance whose
            // values are copied into this one, so references that callers already hold stay valid.
            TipInfoCore tips = RequestClient.gson().fromJson(jsonContent, TipInfoCore.class);
            this.copyFrom(tips);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void saveLocal()
    {
        // Without an id there is no file name to write to, so nothing is saved.
        if (TipsId.isEmpty()) {
            return;
        }

        // Prepares the tips folder before the file path inside it is written.
        StorageDirs.prepare(AppFiles.tipsFolder());

        // Save tips locally
        String fileFullPath = getTipFilePath();

        Gson gson = RequestClient.gson();
        StringWriter sw = new StringWriter();
        try {
            // Writing through a JsonWriter can throw the checked IOException. It is rethrown as
            // Gson's unchecked JsonIOException, so the method declares no checked exceptions.
            gson.toJson(this, TipInfoCore.class, gson.newJsonWriter(sw));
        } catch (IOException ex) {
            throw new JsonIOException(ex);
        }
        String jsonContent = sw.toString();
        AppStorage.writeText(fileFullPath, jsonContent, false);
    }

    public final boolean isNotCreator()
    {
        // True when the stored creator id differs from the current user's id, the exact negation
        // of isCreator.
        return !CreatorId.equals(AppStorage.getUserId());
    }

    public final boolean isCreator()
    {
        return CreatorId.equals(AppStorage.getUserId());
    }

    public String formatAmount(double amount)
    {
        // Rounds up to the next whole number before formatting, so 12.01 becomes 13 and 12.0 stays
        // 12.
        if (AutomaticallyRoundUp) {
            amount = Math.ceil(amount);
        }
        return NumberParser.format(amount);
    }

    public String formatAmountWithUnit(double amount, String... unit)
    {
        if (AutomaticallyRoundUp) {
            amount = Math.ceil(amount);
        }

        String s;
        String mUnit;
        // The optional unit argument overrides CurrencyUnit. Only the first value is used, and any
        // extra ones are ignored.
        if (unit.length > 0) {
            mUnit = unit[0];
        } else {
            mUnit = CurrencyUnit;
        }

        // Joins the formatted number and the unit with one space, number first.
        s = String.format("%s %s", NumberParser.format(amount), mUnit);
        return s;
    }

    public void saveToCloud(ActionCallback onActionDone)
    {
        // Only the creator may publish. Anyone else gets a message, and no request is sent.
        if (!isCreator()) {
            b2_2.messageBarOnCurrent(
                    AppUtils.getString(R.string.only_creator_can_save)
            ).show();
            return;
        }

        // The previous flag is kept so a first upload can be told apart from an update. The flag
        // is then set before the request is sent and is not reset if the request fails.
        boolean IsBackedUpToCloud = IsInCloud;
        // mark into Cloud to send updates to server later
        IsInCloud = true;

        if (!IsBackedUpToCloud && AppFiles.config().adsAfterCloudUpload) {
            // value is read but not used
            int adStatus = AdUtils.mode;
        }

        /**
         * Now doing the changes on our side, lets start to alert server about the changes
         * on remote data!
        */
        String id = TipsId;

        // Encode the object to JSON string
        Gson gson = RequestClient.gson();
        StringWriter sw = new StringWriter();
        try {
            // Serialized after IsInCloud is set, so the uploaded JSON already carries IsInCloud as
            // true.
            gson.toJson(this, TipInfoCore.class, gson.newJsonWriter(sw));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String tipJson = sw.toString();

        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jobject) {
                // A null or empty reply shows no message but still reaches onActionDone below.
                if (jobject != null && jobject.length() > 0) {

                    // the server reports failures as {"error": "detail messages"}
                    try {
                        MessageBar notification = null;
                        // A reply carrying an error key is shown as an error with the server's
                        // text; any other non-empty reply counts as success.
                        if (jobject.has("error")) { // failure
                            notification = b2_2.messageBarOnCurrent(
                                    "Error: " + jobject.getString("error")
                            );
                        } else { // success
                            // EventTitle is read when the reply arrives, so it reflects any change
                            // made while the request was in flight.
                            String msg = String.format("'%s' %s",
                                    EventTitle,
                                    AppUtils.getString(R.string.published_successfully));
                            notification = b2_2.messageBar(
                                    FrameworkApplication.getCurrentActivity(),
                                    msg,
                                    R.color.success,
                                    R.color.white
                            );
                        }
                        notification.show();
                    } catch (Exception ex)
                    {

                    }

                }
                // onActionDone runs after both replies and errors, so callers can clear their busy
                // state here. It does not tell them which outcome occurred.
                if (null != onActionDone) {
                    onActionDone.onDone();
                }
            }

            @Override
            public void onError(String jerror) {
                if (null != onActionDone) {
                    onActionDone.onDone();
                }
            }
        };

        // The tag and action code select the submit operation. The full JSON goes in php_input,
        // and shares is sent empty rather than the Shares field.
        Bundle params = BundleUtils.bundleOf("tag", "sync_submitEvent", "a", "s");

        params.putString("tipid", id);
        params.putString("php_input", tipJson);
        params.putString("shares", "");
        params.putString("userid", AppStorage.getUserId());
        // userid and idno identify the current user on each cloud request in this class.
        params.putString("idno", String.valueOf(AppStorage.getIdNo()));

        // Sent with MEDIUM priority; the reply is handled by resultCallback above.
        RequestClient.sendObjectRequest(AppUtils.tipsUrl, params, RequestPriority.MEDIUM, resultCallback);
    }

    public void removeFromCloud(ActionCallback onActionDone)
    {
        // Applies the same creator-only rule as saveToCloud.
        if (!isCreator()) {
            b2_2.messageBarOnCurrent(
                    AppUtils.getString(R.string.only_creator_can_remove_from_cloud)
            ).show();
            return;
        }

        boolean IsBackedUpToCloud = IsInCloud;
        // The flag is cleared in memory only, before any reply arrives. Nothing here writes it to
        // disk, so the local file keeps its old value until saveLocal runs.
        IsInCloud = false;

        /**
         * Now doing the changes on our side, lets start to alert server about the changes
         * on remote data!
         */
        String id = TipsId;
        if (IsBackedUpToCloud && AppFiles.config().adsAfterCloudUpload) {
            // value is read but not used
            int adStatus = AdUtils.mode;
        }

        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jobject) {
                if (jobject != null && jobject.length() > 0) {

                    // the server reports failures as {"error": "detail messages"}
                    try {
                        MessageBar notification = null;
                        // Handles the reply the same way as saveToCloud, with the removal message
                        // on success.
                        if (jobject.has("error")) { // failure
                            notification = b2_2.messageBarOnCurrent(
                                    "Error: " + jobject.getString("error")
                            );
                        } else { // success
                            String msg = String.format("'%s' %s",
                                    EventTitle,
                                    AppUtils.getString(R.string.removed_from_cloud_successfully));
                            notification = b2_2.messageBar(
                                    FrameworkApplication.getCurrentActivity(),
                                    msg,
                                    R.color.success,
                                    R.color.white
                            );
                        }
                        notification.show();
                    } catch (Exception ex)
                    {

                    }

                }
                if (null != onActionDone) {
                    onActionDone.onDone();
                }
            }

            @Override
            public void onError(String jerror) {
                if (null != onActionDone) {
                    onActionDone.onDone();
                }
            }
        };

        // The delete request needs only the id and the user identity; no tip JSON is sent.
        Bundle params = BundleUtils.bundleOf("tag", "sync_deleteEvent", "a", "d");

        params.putString("tipid", id);
        params.putString("userid", AppStorage.getUserId());
        params.putString("idno", String.valueOf(AppStorage.getIdNo()));

        RequestClient.sendObjectRequest(AppUtils.tipsUrl, params, RequestPriority.MEDIUM, resultCallback);
    }

    /**
     * Static because it builds a new TipInfoCore from the reply instead of filling an existing
     * one. tip is the id to fetch, and loadingAction is shown when the request starts.
     * callbackWhenDone receives either the parsed tip or a failure.
     */
    public static void fetchFromCloud(String tip, LoadingAction loadingAction, TipResultCallback callbackWhenDone)
    {
        String id = tip;

        ListListener resultCallback = new ListListener() {

            @Override
            public void onError(String jerror) {
                if (null != callbackWhenDone) {
                    callbackWhenDone.onFailed();
                }
            }

            @Override
            public void onResponse(int mHead, int mFoot, JSONArray jobjects) {
                TipInfoCore tipResult = new TipInfoCore();
                try {
                    if (jobjects != null && jobjects.length() > 0 && jobjects.get(0) != null) {

                        JSONObject item = jobjects.getJSONObject(0);

                        // The first row's detail field holds the whole tip as a JSON string,
                        // parsed with the same Gson instance used for saving.
                        String jsonVal = item.getString("detail");
                        tipResult = RequestClient.gson().fromJson(jsonVal, TipInfoCore.class);
                    } else {
                        // An empty or missing reply is reported as a failure, and nothing is
                        // loaded.
                        if (null != callbackWhenDone) {
                            callbackWhenDone.onFailed();
                        }
                        return;
                    }
                } catch (JSONException | JsonParseException e) {
                    // A reply whose first row holds no readable tip is a failure, not a blank tip.
                    e.printStackTrace();
                    if (null != callbackWhenDone) {
                        callbackWhenDone.onFailed();
                    }
                    return;
                }
                // Reached only after a successful parse, since the other paths return early.
                if (null != callbackWhenDone) {
                    callbackWhenDone.onTipLoaded(tipResult);
                }
            }

            @Override
            public void onStart() {
                if (null != loadingAction) {
                    loadingAction.show();
                }
            }
        };

        // enc set to "1" is sent only with the fetch request. Fetch also uses IMMEDIATE priority,
        // unlike the save and remove calls.
        Bundle params = BundleUtils.bundleOf("tag", "sync_fetchEvent", "a", "f");
        params.putString("enc", "1");

        params.putString("tipid", id);
        params.putString("userid", AppStorage.getUserId());
        params.putString("idno", String.valueOf(AppStorage.getIdNo()));

        RequestClient.sendArrayRequest(AppUtils.tipsUrl, params, RequestPriority.IMMEDIATE, resultCallback);
    }
}
