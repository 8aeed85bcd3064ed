/*
 * Extends the chat message with answer indices, option strings, a question and a question type,
 * and parcels them after the base fields. The public constructor fills only the base fields and
 * the answer list; option, question and question_type come from setters or from a Parcel. Writing
 * and reading follow one order: answer, option, question, question_type.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.type.MessageType;

import java.util.ArrayList;
import java.util.List;

/**
 *     QA抢答消息
 */

    public class XTQAMessage extends XTMessage implements Parcelable {

        private List<Integer> answer;
        private List<String> option;
        private String question;
        private Integer question_type;

        protected XTQAMessage(Parcel in) {
            super(in);
            // readList fills an existing list, so one is created first; the class loader given
            // lets each element be read back as an Integer.
            answer = new ArrayList<>();
            in.readList(answer,Integer.class.getClassLoader());
            option = in.createStringArrayList();
            question = in.readString();
            // A null question_type written by writeValue is read back as null, not 0.
            question_type = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<XTQAMessage> CREATOR = new Creator<XTQAMessage>() {
            @Override
            public XTQAMessage createFromParcel(Parcel in) {
                return new XTQAMessage(in);
            }

            @Override
            public XTQAMessage[] newArray(int size) {
                return new XTQAMessage[size];
            }
        };

        public List<Integer> getAnswer() {
            return answer;
        }
        /**
         * Stores the caller's answer list itself, so later changes to that list show through
         * getAnswer.
         */
        public XTQAMessage(MessageType type, String send, String message, String receive, List<Integer> answer) {
            super(type, send, message, receive);
            this.answer = answer;
        }
        public void setAnswer(List<Integer> answer) {
            this.answer = answer;
        }

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public Integer getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(Integer question_type) {
            this.question_type = question_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // writeList tags each element with its type, which is why the reader can use a plain
            // readList.
            dest.writeList(answer);
            dest.writeStringList(option);
            dest.writeString(question);
            dest.writeValue(question_type);
        }
    }
