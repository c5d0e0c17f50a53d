/*
 * Mutable record of a message with its recipient details, attachment details, status and
 * timestamps. Equality is defined by id alone. Because equals and hashCode both read only id, a
 * HashSet or HashMap treats two Comments with the same id as one entry, even when their messages
 * differ.
 */
package com.cylalia.investyadnya.model;

public class Comments {
    private Long id;
    private Long dateCreated;

    private String message;
    private Long sendTo;
    private Long attachmentId;
    /**
     * isAttachmentAvailable and isCurrentUser are strings, not booleans, so callers compare their
     * text rather than test a flag.
     */
    private String isAttachmentAvailable;
    private String userEmail;
    private String attachmentName;
    private String isCurrentUser;
    private String sendToUserFirstName;
    private String sendToUserLastName;
    private String sendToUserImageUrl;
    private String status;

    /**
     * lastCommentTime is kept separately from dateCreated, and neither setter updates the other.
     */
    private Long lastCommentTime;

    private String thumbnailAttachmentBase64;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getSendTo() {
        return sendTo;
    }

    public void setSendTo(Long sendTo) {
        this.sendTo = sendTo;
    }

    public String getIsAttachmentAvailable() {
        return isAttachmentAvailable;
    }

    public void setIsAttachmentAvailable(String isAttachmentAvailable) {
        this.isAttachmentAvailable = isAttachmentAvailable;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getSendToUserImageUrl() {
        return sendToUserImageUrl;
    }

    public void setSendToUserImageUrl(String sendToUserImageUrl) {
        this.sendToUserImageUrl = sendToUserImageUrl;
    }

    public String getSendToUserFirstName() {
        return sendToUserFirstName;
    }

    public void setSendToUserFirstName(String sendToUserFirstName) {
        this.sendToUserFirstName = sendToUserFirstName;
    }

    public String getSendToUserLastName() {
        return sendToUserLastName;
    }

    public void setSendToUserLastName(String sendToUserLastName) {
        this.sendToUserLastName = sendToUserLastName;
    }

    public String getIsCurrentUser() {
        return isCurrentUser;
    }

    public void setIsCurrentUser(String isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public String getThumbnailAttachmentBase64() {
        return thumbnailAttachmentBase64;
    }

    public void setThumbnailAttachmentBase64(String thumbnailAttachmentBase64) {
        this.thumbnailAttachmentBase64 = thumbnailAttachmentBase64;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getLastCommentTime() {
        return lastCommentTime;
    }

    public void setLastCommentTime(Long lastCommentTime) {
        this.lastCommentTime = lastCommentTime;
    }


    public Long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public boolean equals(Object obj) {
        Comments newComment = (Comments) obj;
        Long newId = newComment.getId();
        // Two comments are equal when their ids are equal or when both ids are null, and every
        // other field is ignored. For example, ids 7 and 7 with different messages are equal,
        // while 7 and null are not.
        return newId == null ? this.getId() == null : newId.equals(this.getId());
    }

    @Override
    public int hashCode() {
        // This matches equals: a null id hashes to 0, and any other id uses Long.hashCode, so
        // equal comments always share a hash code. Changing the id of a comment already inside a
        // hash-based collection leaves it filed under the old hash.
        return id == null ? 0 : id.hashCode();
    }
}
