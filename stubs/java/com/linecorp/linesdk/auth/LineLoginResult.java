// Stand-in for the LINE SDK's login result (com.linecorp.linesdk, not served by Maven Central).
// A sign-in SDK: no LINE app or server answers here, so the app only ever builds error results;
// the parcel carries the code and the error.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;

public class LineLoginResult implements Parcelable {
    private final LineApiResponseCode responseCode;
    private final LineApiError errorData;

    public LineLoginResult(LineApiResponseCode responseCode, LineApiError errorData) {
        this.responseCode = responseCode;
        this.errorData = errorData;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineApiError getErrorData() {
        return errorData;
    }

    /** No profile: no login succeeds without the LINE service. */
    public LineProfile getLineProfile() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseCode.name());
        dest.writeInt(errorData.getHttpResponseCode());
        dest.writeString(errorData.getMessage());
    }

    public static final Creator<LineLoginResult> CREATOR = new Creator<LineLoginResult>() {
        @Override
        public LineLoginResult createFromParcel(Parcel in) {
            LineApiResponseCode code = LineApiResponseCode.valueOf(in.readString());
            return new LineLoginResult(code, new LineApiError(in.readInt(), in.readString()));
        }

        @Override
        public LineLoginResult[] newArray(int size) {
            return new LineLoginResult[size];
        }
    };
}
