/*
 * Part of the stand-in for the operator's platform server (see StandInServer): community and
 * news. HTTP: topic labels (topicAll); posts (aparticleLoad, aparticleGet, aparticleLike,
 * aparticleUpload, aparticleSave); comments and replies (apcommentLoad, apcommentGet,
 * apcommentSave, apcommentLike, commentReplyLoad, commentReplySave); news (newsLoad, with an
 * optional title keyword); the signed-in member's own dynamics: comments (personal_info_Comment,
 * and queryMyDynamics with mdynamicsType "评论", answered flat), liked posts (personal_info_Likes),
 * posts (personal_info_Myarticles). The activities and ads list (dynamicsActivityModel type 2, served by
 * SiteListApi with the home page's pop-ups) comes from activityList(). Posts, comments, replies and
 * likes are kept in this area's state.
 */
package com.example.nzkjcdz.server.api;

import com.example.nzkjcdz.server.ApiError;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CommunityApi implements StandInServer.Area {

    /** code of a request the server refuses (empty content, too many labels...) */
    public static final int REFUSED = 1;
    public static final int PAGE_SIZE = 10;
    public static final int MAX_CONTENT = 1000;

    public static class Topic {
        public final int id;
        public final String name;

        Topic(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Article {
        public final int id;
        public final String content;
        public final String author;
        /** the author's memberNo */
        public final String memberNo;
        public final String time;
        public final List<Integer> topicIds;
        public final List<String> images;
        public final Set<String> likedBy = ConcurrentHashMap.newKeySet();
        public final List<Comment> comments = new CopyOnWriteArrayList<>();

        public Article(int id, String content, String author, String memberNo, String time, List<Integer> topicIds, List<String> images) {
            this.id = id;
            this.content = content;
            this.author = author;
            this.memberNo = memberNo;
            this.time = time;
            this.topicIds = topicIds;
            this.images = images;
        }
    }

    public static class Comment {
        public final int id;
        public final int articleId;
        public final String content;
        public final String author;
        /** the author's memberNo */
        public final String memberNo;
        public final String time;
        public final Set<String> likedBy = ConcurrentHashMap.newKeySet();
        public final List<Comment> replies = new CopyOnWriteArrayList<>();

        public Comment(int id, int articleId, String content, String author, String memberNo, String time) {
            this.id = id;
            this.articleId = articleId;
            this.content = content;
            this.author = author;
            this.memberNo = memberNo;
            this.time = time;
        }
    }

    public static class News {
        public final String title;
        public final String url;
        public final String time;

        News(String title, String url, String time) {
            this.title = title;
            this.url = url;
            this.time = time;
        }
    }

    public static class Activity {
        /** 2 the activity list */
        public final int type;
        public final String typeEnum;
        public final String name;
        public final String content;
        public final String linkUrl;
        public final String publishTime;

        Activity(int type, String typeEnum, String name, String content, String linkUrl, String publishTime) {
            this.type = type;
            this.typeEnum = typeEnum;
            this.name = name;
            this.content = content;
            this.linkUrl = linkUrl;
            this.publishTime = publishTime;
        }
    }

    public final List<Topic> topics = new CopyOnWriteArrayList<>();
    /** newest first */
    public final List<Article> articles = new CopyOnWriteArrayList<>();
    public final List<News> news = new CopyOnWriteArrayList<>();
    public final List<Activity> activities = new CopyOnWriteArrayList<>();
    /** paths of the uploaded photos */
    public final List<String> uploads = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1);

    public CommunityApi() {
        topics.add(new Topic(1, "充电心得"));
        topics.add(new Topic(2, "车友互助"));
        topics.add(new Topic(3, "站点吐槽"));
        topics.add(new Topic(4, "新车分享"));
        articles.add(new Article(ids.getAndIncrement(), "天河体育中心的快充桩很快, 半小时充到80%", "张三", "100001",
                "2026-12-01 10:00:00", list(1), new ArrayList<String>()));
        articles.add(new Article(ids.getAndIncrement(), "求助: 充电枪拔不出来怎么办?", "李四车队", "100002",
                "2026-11-30 09:00:00", list(2), new ArrayList<String>()));
        news.add(new News("新能源汽车充电补贴政策发布", "http://127.0.0.1/news/1.html", "2026-12-01 08:00:00"));
        news.add(new News("冬季电动车充电注意事项", "http://127.0.0.1/news/2.html", "2026-11-20 08:00:00"));
        news.add(new News("广州新增一百座充电站", "http://127.0.0.1/news/3.html", "2026-11-10 08:00:00"));
        activities.add(new Activity(2, "XinWen", "充电送积分", "活动期间每充一度电送一积分",
                "http://127.0.0.1/activity/1.html", "2026-12-01 00:00:00"));
        activities.add(new Activity(2, "GuangGao", "新店开业", "白云机场充电站开业八折", "",
                "2026-11-15 00:00:00"));
    }

    @Override
    public void register(StandInServer server) {
        server.http("topicAll", this::topicAll);
        server.http("aparticleLoad", this::articleLoad);
        server.http("aparticleGet", call -> articleJson(article(call.integer("id", 0)), call.member()));
        server.http("aparticleLike", call -> like(article(call.integer("articleId", 0)).likedBy, call));
        server.http("aparticleUpload", this::upload);
        server.http("aparticleSave", this::articleSave);
        server.http("apcommentLoad", this::commentLoad);
        server.http("apcommentGet", call -> commentJson(comment(call.integer("id", 0)), call.member()));
        server.http("apcommentSave", this::commentSave);
        server.http("apcommentLike", call -> like(comment(call.integer("commentId", 0)).likedBy, call));
        server.http("commentReplyLoad", this::replyLoad);
        server.http("commentReplySave", this::replySave);
        server.http("newsLoad", this::newsLoad);
        server.http("personal_info_Comment", call -> page(myComments(call.requireMember()), call.integer("page", 1),
                c -> commentJson(c, call.member())));
        server.http("personal_info_Likes", this::myLikes);
        server.http("personal_info_Myarticles", this::myArticles);
        server.http("queryMyDynamics", this::myDynamics);
    }

    private static List<Integer> list(Integer... values) {
        List<Integer> list = new ArrayList<>();
        Collections.addAll(list, values);
        return list;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String key(Data.Member member) {
        return member == null ? null : member.memberNo;
    }

    public Article article(int id) {
        for (Article article : articles) {
            if (article.id == id) {
                return article;
            }
        }
        throw new ApiError(REFUSED, "文章不存在");
    }

    public Comment comment(int id) {
        for (Article article : articles) {
            for (Comment comment : article.comments) {
                if (comment.id == id) {
                    return comment;
                }
            }
        }
        throw new ApiError(REFUSED, "评论不存在");
    }

    private String topicName(int id) {
        for (Topic topic : topics) {
            if (topic.id == id) {
                return topic.name;
            }
        }
        return null;
    }

    /** One page of a list: {total, totalPages, records}. */
    private static <T> Map<String, Object> page(List<T> all, int page, java.util.function.Function<T, Object> json) {
        List<Object> records = new ArrayList<>();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
            records.add(json.apply(all.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("totalPages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        data.put("records", records);
        return data;
    }

    private Object topicAll(Call call) {
        List<Object> data = new ArrayList<>();
        for (Topic topic : topics) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", topic.id);
            item.put("name", topic.name);
            data.add(item);
        }
        return data;
    }

    private Map<String, Object> articleJson(Article article, Data.Member member) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", article.id);
        item.put("content", article.content);
        item.put("createTime", article.time);
        item.put("authorName", article.author);
        item.put("likes", article.likedBy.size());
        item.put("comment", article.comments.size());
        item.put("images", article.images);
        List<String> names = new ArrayList<>();
        for (int id : article.topicIds) {
            names.add(topicName(id));
        }
        item.put("topicNames", names);
        item.put("isMyLikes", member != null && article.likedBy.contains(member.memberNo));
        return item;
    }

    /** type 0 newest, 1 recommended (most liked first), 3 one topic (topicId). */
    private Object articleLoad(Call call) {
        int type = call.integer("type", 0);
        int topicId = call.integer("topicId", 0);
        List<Article> list = new ArrayList<>();
        for (Article article : articles) {
            if (type != 3 || article.topicIds.contains(topicId)) {
                list.add(article);
            }
        }
        if (type == 1) {
            list.sort(Comparator.comparingInt((Article a) -> a.likedBy.size()).reversed());
        }
        Data.Member member = call.member();
        return page(list, call.integer("page", 1), a -> articleJson(a, member));
    }

    /** operation 0 like, 1 take the like back; needs a member. */
    private Object like(Set<String> likedBy, Call call) {
        String member = key(call.requireMember());
        if (call.integer("operation", 0) == 0) {
            if (!likedBy.add(member)) {
                throw new ApiError(REFUSED, "已经点过赞了");
            }
            return "点赞成功";
        }
        if (!likedBy.remove(member)) {
            throw new ApiError(REFUSED, "还没有点赞");
        }
        return "取消点赞成功";
    }

    /** A photo as a multipart part named "file": kept, its path returned. */
    private Object upload(Call call) {
        call.requireMember();
        boolean hasFile = false;
        for (Map.Entry<String, JsonElement> field : call.fields.entrySet()) {
            // the multipart body arrives as one form field: its text holds the part's header
            hasFile |= (field.getKey() + "=" + field.getValue().getAsString()).contains("name=\"file\"");
        }
        if (!hasFile) {
            throw new ApiError(REFUSED, "没有上传文件");
        }
        String path = "http://127.0.0.1/upload/article/" + (uploads.size() + 1) + ".jpg";
        uploads.add(path);
        return path;
    }

    /** JsonRelease {content, labels, labelsIds, images}: 1-1000 characters, 1-3 labels, up to 5 photos. */
    private Object articleSave(Call call) {
        Data.Member member = call.requireMember();
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(REFUSED, "内容不能为空");
        }
        if (content.length() > MAX_CONTENT) {
            throw new ApiError(REFUSED, "内容不能超过1000字");
        }
        List<Integer> topicIds = new ArrayList<>();
        JsonElement labels = call.fields.get("labelsIds");
        if (labels != null && labels.isJsonArray()) {
            for (JsonElement id : labels.getAsJsonArray()) {
                if (topicName(id.getAsInt()) == null) {
                    throw new ApiError(REFUSED, "标签不存在");
                }
                topicIds.add(id.getAsInt());
            }
        }
        if (topicIds.isEmpty() || topicIds.size() > 3) {
            throw new ApiError(REFUSED, "请选择1-3个标签");
        }
        List<String> images = new ArrayList<>();
        JsonElement photos = call.fields.get("images");
        if (photos != null && photos.isJsonArray()) {
            for (JsonElement photo : (JsonArray) photos) {
                images.add(photo.getAsString());
            }
        }
        if (images.size() > 5) {
            throw new ApiError(REFUSED, "最多5张图片");
        }
        articles.add(0, new Article(ids.getAndIncrement(), content, member.name, member.memberNo, now(), topicIds, images));
        return "发布成功";
    }

    private Map<String, Object> commentJson(Comment comment, Data.Member member) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", comment.id);
        item.put("articleId", comment.articleId);
        item.put("content", comment.content);
        item.put("createTime", comment.time);
        item.put("userName", comment.author);
        item.put("reply", comment.replies.size());
        item.put("likes", comment.likedBy.size());
        item.put("isMyLikes", member != null && comment.likedBy.contains(member.memberNo));
        return item;
    }

    /** type 0 newest, 1 recommended (most liked first). */
    private Object commentLoad(Call call) {
        List<Comment> list = new ArrayList<>(article(call.integer("articleId", 0)).comments);
        Collections.reverse(list);
        if (call.integer("type", 0) == 1) {
            list.sort(Comparator.comparingInt((Comment c) -> c.likedBy.size()).reversed());
        }
        Data.Member member = call.member();
        return page(list, call.integer("page", 1), c -> commentJson(c, member));
    }

    private String content(Call call) {
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(REFUSED, "评论内容不能为空");
        }
        return content;
    }

    private Object commentSave(Call call) {
        Data.Member member = call.requireMember();
        Article article = article(call.integer("articleId", 0));
        article.comments.add(new Comment(ids.getAndIncrement(), article.id, content(call), member.name, member.memberNo, now()));
        return "评论成功";
    }

    private Object replySave(Call call) {
        Data.Member member = call.requireMember();
        Comment comment = comment(call.integer("commentId", 0));
        comment.replies.add(new Comment(ids.getAndIncrement(), comment.articleId, content(call), member.name, member.memberNo, now()));
        return "回复成功";
    }

    private Object replyLoad(Call call) {
        Data.Member member = call.member();
        return page(comment(call.integer("commentId", 0)).replies, call.integer("page", 1), c -> commentJson(c, member));
    }

    /** The member's comments and replies, newest first. */
    private List<Comment> myComments(Data.Member member) {
        List<Comment> mine = new ArrayList<>();
        for (Article article : articles) {
            for (Comment comment : article.comments) {
                for (Comment c : comment.replies) {
                    if (member.memberNo.equals(c.memberNo)) {
                        mine.add(c);
                    }
                }
                if (member.memberNo.equals(comment.memberNo)) {
                    mine.add(comment);
                }
            }
        }
        mine.sort(Comparator.comparing((Comment c) -> c.time).thenComparingInt(c -> c.id).reversed());
        return mine;
    }

    /** The posts the member liked. */
    private Object myLikes(Call call) {
        Data.Member member = call.requireMember();
        List<Article> liked = new ArrayList<>();
        for (Article article : articles) {
            if (article.likedBy.contains(member.memberNo)) {
                liked.add(article);
            }
        }
        return page(liked, call.integer("page", 1), a -> articleJson(a, member));
    }

    /** The member's posts; a post is published when saved (status 1, no review here). */
    private Object myArticles(Call call) {
        Data.Member member = call.requireMember();
        List<Article> mine = new ArrayList<>();
        for (Article article : articles) {
            if (member.memberNo.equals(article.memberNo)) {
                mine.add(article);
            }
        }
        return page(mine, call.integer("page", 1), a -> {
            Map<String, Object> item = articleJson(a, member);
            item.put("status", 1);
            return item;
        });
    }

    /** {mdynamicsType "评论", page}: the member's comments with their replies, flat (MyCommentInfo). */
    private Object myDynamics(Call call) {
        Data.Member member = call.requireMember();
        if (!"评论".equals(call.str("mdynamicsType"))) {
            throw new ApiError(REFUSED, "不支持的动态类型");
        }
        Map<String, Object> page = page(myComments(member), call.integer("page", 1), c -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("time", c.time);
            item.put("content", c.content);
            item.put("likeSum", String.valueOf(c.likedBy.size()));
            item.put("memberName", c.author);
            item.put("photosLst", new ArrayList<String>());
            List<Object> replies = new ArrayList<>();
            for (Comment reply : c.replies) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("content", reply.content);
                r.put("memberName", reply.author);
                replies.add(r);
            }
            item.put("replys", replies);
            return item;
        });
        call.top("totalPage", String.valueOf(page.get("totalPages")));
        call.top("commentsNew", new com.google.gson.Gson().toJsonTree(page.get("records")));
        return null;
    }

    /** {page, keyword}: news whose title holds the keyword, newest first. */
    private Object newsLoad(Call call) {
        String keyword = call.str("keyword");
        List<News> list = new ArrayList<>();
        for (News item : news) {
            if (keyword == null || item.title.contains(keyword)) {
                list.add(item);
            }
        }
        return page(list, call.integer("page", 1), n -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("content", n.title);
            item.put("url", n.url);
            item.put("image", "");
            item.put("updateTime", n.time);
            return item;
        });
    }

    /** dynamicsActivityModel type 2: the activities and ads list. */
    public List<Object> activityList() {
        int type = 2;
        List<Object> data = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity.type == type) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", activity.name);
                item.put("content", activity.content);
                item.put("typeEnum", activity.typeEnum);
                item.put("linkUrl", activity.linkUrl);
                item.put("imageUrl", "");
                item.put("publishTime", activity.publishTime);
                data.add(item);
            }
        }
        return data;
    }
}
