/*
 * Holds a row number and six strings for one student record and makes them Parcelable, so an
 * instance can be put into an Android Intent or Bundle. writeToParcel and the Parcel constructor
 * must handle the seven fields in the same order. isChecked is left out of that pair.
 */
package huic.com.xcc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceUser implements Parcelable {
    private int Row;
    private String studentid;
    private String truename;
    private String sex;
    private String mobile;
    private String facehead;
    private String classname;

    public int getRow() {
        return Row;
    }

    public void setRow(int row) {
        Row = row;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFacehead() {
        return facehead;
    }

    public void setFacehead(String facehead) {
        this.facehead = facehead;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }


    public FaceUser() {
    }

    /**
     * A boxed Boolean initialised to false. The initialiser also runs in the Parcel constructor,
     * so an unparcelled copy reads false whatever the sent object held.
     */
    public Boolean isChecked=false;
    /**
     * Reads an int and then six strings in the order writeToParcel writes them. Adding a field
     * means inserting it at the same position in both methods, or every later field shifts.
     */
    protected FaceUser(Parcel in) {
        this.Row = in.readInt();
        this.studentid = in.readString();
        this.truename = in.readString();
        this.sex = in.readString();
        this.mobile = in.readString();
        this.facehead = in.readString();
        this.classname = in.readString();
    }

    public static final Parcelable.Creator<FaceUser> CREATOR = new Parcelable.Creator<FaceUser>() {
        @Override
        public FaceUser createFromParcel(Parcel source) {
            return new FaceUser(source);
        }

        @Override
        public FaceUser[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new FaceUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Row);
        dest.writeString(this.studentid);
        dest.writeString(this.truename);
        dest.writeString(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.facehead);
        dest.writeString(this.classname);
    }
}
