/*
 * Carries the question-bank entry reply, where data wraps url and url holds one page address for
 * each question-bank screen.
 */
package com.brarovia.newyunketang.model.entity;

// 题库入口
public class ExamEntity extends BaseEntity {
    private ExamInfo data;

    public ExamInfo getData() {
        return data;
    }

    public void setData(ExamInfo data) {
        this.data = data;
    }

    /**
     * Only wraps url. A reply without it leaves getUrl null, so each level can be null before a
     * page address is reached.
     */
    public static class ExamInfo {
        private UrlInfo url;

        public UrlInfo getUrl() {
            return url;
        }

        public void setUrl(UrlInfo url) {
            this.url = url;
        }

        // 题库各页面的地址
        public static class UrlInfo {
            /**
             * The field names are the JSON keys, including the mixed-case tiKu and myExam, so
             * renaming one without a serialized-name mapping leaves it null.
             */
            private String paper;
            private String incorrect;
            /**
             * Spelled tiKu, with a capital K, to match its key exactly.
             */
            private String tiKu;
            private String collect;
            private String myExam;

            public String getPaper() {
                return paper;
            }

            public void setPaper(String paper) {
                this.paper = paper;
            }

            public String getIncorrect() {
                return incorrect;
            }

            public void setIncorrect(String incorrect) {
                this.incorrect = incorrect;
            }

            public String getTiKu() {
                return tiKu;
            }

            public void setTiKu(String tiKu) {
                this.tiKu = tiKu;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

            public String getMyExam() {
                return myExam;
            }

            public void setMyExam(String myExam) {
                this.myExam = myExam;
            }
        }
    }
}
