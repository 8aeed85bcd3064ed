/*
 * Holds one timed question for a video: the question text, options, answer indexes, show and back
 * times split into hour, minute and second strings, and two flags. It crosses process or component
 * boundaries as a Parcelable, which pairs the Parcel constructor with writeToParcel. Both must
 * handle the nineteen fields in the same order and with the same read and write calls. compareTo
 * orders questions by showtime, so a sorted list follows the order in which they appear.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QADto implements Parcelable, Comparable<QADto> {

    /**
     * The Parcel constructor is reached through this creator, which VideoKeyDto also uses to
     * rebuild its whole QA list.
     */
    public static final Creator<QADto> CREATOR = new Creator<QADto>() {
        @Override
        public QADto createFromParcel(Parcel in) {
            return new QADto(in);
        }

        @Override
        public QADto[] newArray(int size) {
            return new QADto[size];
        }
    };
    private String explain;
    private String question;
    private List<String> option;
    private String showtime_s;
    private String showtime_m;
    private String showtime_h;
    /**
     * Boxed Long, so it can be null. compareTo unboxes it without a check.
     */
    private Long showtime;
    private String backtime_s;
    private String backtime_m;
    private String backtime_h;
    private Long backtime;
    private Integer kid;
    private Integer qid;
    private Integer question_type;
    private List<Integer> answer;
    private String video_key;
    private Integer allow_skip;
    /**
     * Runtime flags that also travel in the parcel, each written as one byte.
     */
    private boolean isSend;
    private boolean isShow;

    /**
     * Sets only the question content. Ids, times, video_key and allow_skip stay null, and both
     * flags stay false.
     */
    public QADto(Integer question_type, String question, List<Integer> answer, List<String> option) {
        this.question_type = question_type;
        this.question = question;
        this.answer = answer;
        this.option = option;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Boxed fields go through
     * readValue, so a null written with writeValue comes back as null.
     */
    protected QADto(Parcel in) {
        video_key = in.readString();
        qid = (Integer) in.readValue(Integer.class.getClassLoader());
        kid = (Integer) in.readValue(Integer.class.getClassLoader());
        question_type = (Integer) in.readValue(Integer.class.getClassLoader());
        question = in.readString();
        showtime = (Long) in.readValue(Long.class.getClassLoader());
        showtime_h = in.readString();
        showtime_m = in.readString();
        showtime_s = in.readString();
        explain = in.readString();
        backtime = (Long) in.readValue(Long.class.getClassLoader());
        backtime_h = in.readString();
        backtime_m = in.readString();
        backtime_s = in.readString();
        allow_skip = (Integer) in.readValue(Integer.class.getClassLoader());
        // answer is filled into a newly created list, because readList needs an existing list to
        // add to.
        answer = new ArrayList<Integer>();
        in.readList(answer, Integer.class.getClassLoader());
        option = in.createStringArrayList();
        // Any non-zero byte is read as true, matching the 1 or 0 that writeToParcel writes.
        isShow = in.readByte() != 0;
        isSend = in.readByte() != 0;
    }

    public QADto() {
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here must match the Parcel constructor. Swapping two writeString calls, for
        // example showtime_h and showtime_m, would silently swap those values on the receiving
        // side.
        dest.writeString(video_key);
        dest.writeValue(qid);
        dest.writeValue(kid);
        dest.writeValue(question_type);
        dest.writeString(question);
        dest.writeValue(showtime);
        dest.writeString(showtime_h);
        dest.writeString(showtime_m);
        dest.writeString(showtime_s);
        dest.writeString(explain);
        dest.writeValue(backtime);
        dest.writeString(backtime_h);
        dest.writeString(backtime_m);
        dest.writeString(backtime_s);
        dest.writeValue(allow_skip);
        dest.writeList(answer);
        dest.writeStringList(option);
        // isShow is written before isSend, the same order in which the constructor reads them
        // back.
        dest.writeByte((byte) (isShow ? 1 : 0));
        dest.writeByte((byte) (isSend ? 1 : 0));
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Long getShowtime() {
        return showtime;
    }

    public void setShowtime(Long showtime) {
        this.showtime = showtime;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public Long getBacktime() {
        return backtime;
    }

    public void setBacktime(Long backtime) {
        this.backtime = backtime;
    }

    public String getVideo_key() {
        return video_key;
    }

    public void setVideo_key(String video_key) {
        this.video_key = video_key;
    }

    public Integer getKid() {
        return kid;
    }

    public void setKid(Integer kid) {
        this.kid = kid;
    }
    public Integer getQid() {
        return qid;
    }

    public void setQid(Integer qid) {
        this.qid = qid;
    }

    public Integer getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(Integer question_type) {
        this.question_type = question_type;
    }

    public Integer getAllow_skip() {
        return allow_skip;
    }

    public void setAllow_skip(Integer allow_skip) {
        this.allow_skip = allow_skip;
    }

    public List<Integer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Integer> answer) {
        this.answer = answer;
    }

    /**
     * Returns the same static creator used by Parcel.
     */
    public static Creator<QADto> getCREATOR() {
        return CREATOR;
    }

    public String getShowtime_h() {
        return showtime_h;
    }

    public void setShowtime_h(String showtime_h) {
        this.showtime_h = showtime_h;
    }

    public String getShowtime_s() {
        return showtime_s;
    }

    public void setShowtime_s(String showtime_s) {
        this.showtime_s = showtime_s;
    }

    public String getShowtime_m() {
        return showtime_m;
    }

    public void setShowtime_m(String showtime_m) {
        this.showtime_m = showtime_m;
    }

    public String getBacktime_h() {
        return backtime_h;
    }

    public void setBacktime_h(String backtime_h) {
        this.backtime_h = backtime_h;
    }

    public String getBacktime_m() {
        return backtime_m;
    }

    public void setBacktime_m(String backtime_m) {
        this.backtime_m = backtime_m;
    }

    public String getBacktime_s() {
        return backtime_s;
    }

    public void setBacktime_s(String backtime_s) {
        this.backtime_s = backtime_s;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        this.isSend = send;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }

    @Override
    public int compareTo(QADto qaChoice) {
        // The result is the difference of the showtimes after each is truncated to int. For
        // example, 30 against 45 gives -15, so the question shown at 30 sorts first. A null
        // showtime on either object throws NullPointerException.
        return getShowtime().intValue() - qaChoice.getShowtime().intValue();
    }
}
