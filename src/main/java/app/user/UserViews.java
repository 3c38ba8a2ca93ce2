/*
 * Acts as one holder for several unrelated jobs, picked by constructor and recorded in kind:
 * profile (2) or message (5) view bindings, an HTTP identity holding application context, user
 * agent, header map and package-version string (1), a default named "User" (6), and a database
 * bundle of an adapter and four user statements (0). Its fields are typed Object, so each reader
 * must cast them to what that constructor stored.
 */
package app.user;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import database.SqlDatabase;

import androidx.viewbinding.ViewBindings;
import com.galvator.libs.AppStorage;
import com.galvator.libs.AppUtils;
import com.galvator.libs.BundleUtils;
import com.google.common.collect.b2_2;
import com.galvator.tipcalculator.R;
import com.galvator.tipcalculator.TipCalculatorActivity;

import adapters.EntityAdapter;

import callbacks.ActionCallback;

import handlers.RegisterCallback;

import holders.ValuePair;

import java.util.Map;
import java.util.TreeMap;

import logging.Logs;

import packages.PackageLookup;

import scheduling.RequestPriority;

import network.RequestClient;

import settings.CommonUtils;

import app.datetime.DateUtils;

public final class UserViews {

	/**
	 * Any value can come through the seven-argument constructor; getRoot alone branches on it,
	 * testing for 4.
	 */
	public final int kind;
	public Object root,secondary,extra;
	public Object firstView,callbackHost;
	public Object userName;

	public UserViews() {
		this.kind = 6;
		this.userName = "User";
	}

	/**
	 * Each child lookup runs only if the previous one succeeded, and id is updated before each, so
	 * on the first missing child id names it; if bio is present but connect is absent, the message
	 * names connect's resource. The view itself must be a RelativeLayout.
	 */
	public final static UserViews bindProfile(View view) {
		int id = R.id.avatar;
		final ImageView idavatar = ((ImageView) ViewBindings.findChildViewById(view, id));
		if (idavatar != null) {
			id = R.id.bio;
			final TextView idbio = ((TextView) ViewBindings.findChildViewById(view, id));
			if (idbio != null) {
				id = R.id.connect;
				final TextView idconnect = ((TextView) ViewBindings.findChildViewById(view, id));
				if (idconnect != null) {
					id = R.id.name;
					final TextView idname = ((TextView) ViewBindings.findChildViewById(view, id));
					if (idname != null) {
						id = R.id.username;
						final TextView idusername = ((TextView) ViewBindings.findChildViewById(view, id));
						if (idusername != null) {
							return new UserViews((RelativeLayout) view, idavatar, idbio, idconnect, idname, idusername, 2);
						}
					}
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 	}

	public final static UserViews bindMessage(View view) {
		int id = R.id.avatar;
		final ImageView idavatar = ((ImageView) ViewBindings.findChildViewById(view, id));
		if (idavatar != null) {
			id = R.id.avatarBox;
			final CardView idavatarBox = ((CardView) ViewBindings.findChildViewById(view, id));
			if (idavatarBox != null) {
				id = R.id.date;
				final TextView iddate = ((TextView) ViewBindings.findChildViewById(view, id));
				if (iddate != null) {
					id = R.id.delivery;
					final TextView iddelivery = ((TextView) ViewBindings.findChildViewById(view, id));
					if (iddelivery != null) {
						id = R.id.message;
						final TextView idmessage = ((TextView) ViewBindings.findChildViewById(view, id));
						if (idmessage != null) {
							// Same pattern as bindProfile with a ConstraintLayout root: avatarBox
							// goes to extra, date to firstView, delivery to callbackHost and
							// message to userName.
							return new UserViews((ConstraintLayout) view, idavatar, idavatarBox, iddate, iddelivery, idmessage, 5);
						}
					}
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The view holders' root: a ConstraintLayout, or the RelativeLayout of a bindProfile holder.
     */
    public final ViewGroup getRoot() {
        // Both branches return root itself; kind 4 needs a ConstraintLayout and other kinds any
        // ViewGroup, so a holder built from a Context or a database throws ClassCastException
        // here.
        switch (kind) {
			case 4:
                return (ConstraintLayout) root;
            default:
                return (ViewGroup) root;
        }
    }

	public UserViews(ViewGroup rootView, View avatar, Object extra, View firstView, View callbackHost, View userName, int kind) {
		this.kind = kind;
		this.root = rootView;
		this.secondary = avatar;
		this.extra = extra;
		this.firstView = firstView;
		this.callbackHost = callbackHost;
		this.userName = userName;
	}

	public UserViews(Context context, String userAgent) {
		this.kind = 1;
		// Keeps the application context, which lives for the whole process, instead of the
		// caller's context.
		this.root = context.getApplicationContext();
		this.secondary = userAgent;

		Map<String, String> headers = new TreeMap<>();
		this.extra = headers;

		String packageName = context.getPackageName();
		String app;
		try {
			String version = PackageLookup.of(context).getPackageInfo(0, context.getPackageName()).versionName;
			// Produces "<package>-<versionName>", for example "pkg-2.1"; a failed lookup gives
			// "<package>-missing" instead.
			app = packageName + "-" + version;
		} catch (PackageManager.NameNotFoundException e) {
			Logs.isLoggable(6);
			app = String.valueOf(packageName).concat("-missing");
		}

		this.userName = app;
	}

	/**
	 * Does nothing unless callbackHost is set. It then needs callbackHost as a ValuePair of
	 * TipCalculatorActivity and RegisterCallback, and userName as a String; any other type throws
	 * ClassCastException.
	 */
	public final void submitUserInfo() {
		// The default and Context constructors leave callbackHost null, so this method does
		// nothing for those holders.
		if (callbackHost != null) {
			String pid = (String) userName;
			TipCalculatorActivity ca = (TipCalculatorActivity) ((ValuePair) callbackHost).first;
			RegisterCallback cc = (RegisterCallback) ((ValuePair) callbackHost).second;
			// Saved before the sync string is built, because that string takes its name from
			// AppStorage.getUserName() rather than from pid.
			AppStorage.setUserName(pid);
			if (AppStorage.getUserId().isEmpty()) {
				// Generates an id only when none is stored, so an existing user id is not replaced
				// here.
				CommonUtils.store(b2_2.newId(), "bj");
			}
			final String sync = String.format("d=%s&n=%s;", DateUtils.getFileNameTimestamp(), AppStorage.getUserName());
			final int idno = AppStorage.getIdNo();
			final String uid = AppStorage.getUserId();
			final String  uriBase = Uri.parse(AppStorage.joinPath(AppUtils.userPhotosUrl, AppStorage.getUserId())).toString();
			final String fbId = CommonUtils.read("bk", "");
			ActionCallback callback = new ActionCallback(ca, 1, cc);
			Bundle params = BundleUtils.bundleOf("tag", "sync_submitUserInfo",
					"a", "sprf");
			params.putString("idno", String.valueOf(idno));
			params.putString("userid", uid);
			params.putString("n", pid);
			params.putString("avt", uriBase);
			params.putString("fbId", fbId);
			params.putString("more", sync);
			params.putString("status", "");
			// Posted at MEDIUM priority; the reply goes to an ActionCallback built from the
			// activity and the RegisterCallback, and status is always sent empty.
			RequestClient.request(AppUtils.profileUrl, params, RequestPriority.MEDIUM, callback);
		}
	}

	/** * * * * * * * * * *
	 * 	SQL Statement
	 * * * * * * * * * * */

	public UserViews(SqlDatabase oDatabase) {
		this.kind = 0;
		this.root = oDatabase;
		// EntityAdapter receives this before extra, firstView, callbackHost and userName are
		// assigned, so they are still null during its constructor.
		this.secondary = new EntityAdapter(this, oDatabase, 8);
		// extra deletes one user by Id, firstView updates one, callbackHost deletes all users and
		// userName deletes by FbId.
		this.extra = new UserDeleteOrUpdateStatement(oDatabase, 0);
		this.firstView = new UserDeleteOrUpdateStatement(oDatabase, 1);
		this.callbackHost = new UserDeleteStatement(oDatabase, 0);
		this.userName = new UserDeleteStatement(oDatabase, 1);
	}
}
