/*
 * A plain record for one notification, in which every string starts as "" and date starts as the
 * creation time in milliseconds. toJson turns null fields into "" and strips double quotes from
 * four text fields, changing the object itself. It then fills a fixed JSON template by text
 * replacement, escaping each string through JSONObject.quote. equals and hashCode look only at
 * nid, date, seen, action and type.
 */
package app.notify;

import org.json.JSONObject;

import java.util.Objects;

public final class NotificationData {
    public String nid = "";
    public String action = "";
    public String topic = "";
    public String title = "";
    public String body = "";
    public String imageUrl = "";
    public String type = "";
    public String reason = "";
    public String bigTitle = "";
    public String dataUrl = "";
    public String dataValue = "";
    public long date = System.currentTimeMillis();
    public int seen = 0;

    public String toJson() {
        // The nulls are replaced in the fields themselves, so after toJson the object holds ""
        // there. This also means escape never gets null.
        if (nid == null) nid = "";
        if (action == null) action = "";
        if (topic == null) topic = "";
        if (title == null) title = "";
        if (body == null) body = "";
        if (imageUrl == null) imageUrl = "";
        if (type == null) type = "";
        if (reason == null) reason = "";
        if (bigTitle == null) bigTitle = "";
        if (dataUrl == null) dataUrl = "";
        if (dataValue == null) dataValue = "";
        // Only title, body, bigTitle and dataValue lose their quotes, and they stay stripped after
        // the call. Other fields keep their quotes, which escape turns into \".
        title = title.replaceAll("\"", "");
        body = body.replaceAll("\"", "");
        bigTitle = bigTitle.replaceAll("\"", "");
        dataValue = dataValue.replaceAll("\"", "");

        // id is always written as the number 0. date and seen go inside quotes, so seen 1 comes
        // out as "seen":"1" rather than a number.
        String jsonItem = "{\"id\":@id,\"nid\":\"@nid\",\"action\":\"@action\",\"title\":\"@title\",\"body\":\"@body\",\"imageUrl\":\"@imageUrl\",\"type\":\"@type\",\"reason\":\"@reason\",\"bigTitle\":\"@bigTitle\",\"dataUrl\":\"@dataUrl\",\"dataValue\":\"@dataValue\",\"date\":\"@date\",\"seen\":\"@seen\",\"topic\":\"@topic\"}";
        // Each placeholder appears once in the template, and String.replace swaps every occurrence
        // of it. The escaped values are inserted without surrounding quotes, because the template
        // supplies them.
        return jsonItem.replace("@action", escape(this.action)).replace("@id", "0").replace("@nid", escape(this.nid)).replace("@title", escape(this.title)).replace("@body", escape(this.body)).replace("@imageUrl", escape(this.imageUrl)).replace("@type", escape(this.type)).replace("@reason", escape(this.reason)).replace("@bigTitle", escape(this.bigTitle)).replace("@dataUrl", escape(this.dataUrl)).replace("@dataValue", escape(this.dataValue)).replace("@date", this.date + "").replace("@seen", this.seen + "").replace("@topic", escape(this.topic));
    }

    /** The value as it goes between the template's quotes, with JSON escapes. */
    private static String escape(String value) {
        // quote returns the value wrapped in quotes with backslashes, quotes and control
        // characters escaped. For example, a tab becomes \t. substring then drops the outer pair.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationData)) return false;
        NotificationData that = (NotificationData) o;
        // date is boxed for Objects.equals, which compares the long values. Two records equal in
        // these five fields are equal even if their titles or bodies differ.
        if (!Objects.equals(this.nid, that.nid) || !Objects.equals(this.date, that.date) || this.seen != that.seen || !Objects.equals(this.action, that.action) || !Objects.equals(this.type, that.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal records get equal hashes.
        return Objects.hash(this.nid, this.date, this.seen, this.action, this.type);
    }
}
