/*
 * Registration response: BaseEntity supplies the status, and data holds a DataBean of two token
 * strings that is null until deserialization or setData fills it.
 */
package com.brarovia.newyunketang.model.entity;

// 注册结果，data 为新账号的令牌
public class RegisterEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nothing here checks that either token is present, so null or empty strings pass unchanged to
     * whoever stores them.
     */
    public static class DataBean {
        private String oauth_token;
        private String oauth_token_secret;

        public String getOauth_token() {
            return oauth_token;
        }

        public void setOauth_token(String oauth_token) {
            this.oauth_token = oauth_token;
        }

        public String getOauth_token_secret() {
            return oauth_token_secret;
        }

        public void setOauth_token_secret(String oauth_token_secret) {
            this.oauth_token_secret = oauth_token_secret;
        }
    }
}
