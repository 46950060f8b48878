/*
 * Event object that carries a single immutable flag telling listeners whether a new post was made.
 */
package com.example.nzkjcdz.ui.community.event;

/**
 * 发帖成功, 社区列表切到最新并刷新
 */
public class NewPostEvent {

    private boolean isNewPost;

    public NewPostEvent(boolean isNewPost) {
        this.isNewPost = isNewPost;
    }

    public boolean isNewPost() {
        return isNewPost;
    }
}
