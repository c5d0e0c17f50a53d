/*
 * Mutable record for one book, holding its identity, price, descriptive text, image and attachment
 * references, and flags. It declares no constructor of its own, so a new instance starts with
 * every field null and is filled through setters. All fields are wrapper types or strings, so null
 * marks a value that was never set.
 */
package com.cylalia.investyadnya.model;

public class Book {
    /**
     * id and bookVersion are Long, so unboxing either into a long while it is still null throws a
     * NullPointerException.
     */
    private Long id;
    private Long bookVersion;
    private String bookName;
    /**
     * bookPrice is a whole-number Long, so it cannot hold a fractional amount.
     */
    private Long bookPrice;
    private String bookExtension;
    /**
     * The creation time is stored as a raw Long, and this class applies no conversion to it.
     */
    private Long dateCreated;
    private String searchEngineFriendlyUrl;
    private String description;
    private String metaTagDescription;
    /**
     * This is a Boolean rather than a boolean, so getFree() can return null. Code such as if
     * (book.getFree()) must first make sure the value was set.
     */
    private Boolean free;
    private String buuid;
    private String bookImageUrl;
    /**
     * The thumbnail is held as one plain string, and nothing here encodes or decodes it.
     */
    private String thumbnailBookImageBase64;
    private Long bookTypeId;
    /**
     * featuredBook can be null in the same way as free.
     */
    private Boolean featuredBook;
    /**
     * The three link fields sit beside bookImageUrl as separate values, and setting one does not
     * update the others.
     */
    private String thumbnailImageLink;
    private String bookImageLink;
    private String bookAttachmentLink;

    public String getThumbnailImageLink() {
        return thumbnailImageLink;
    }

    public void setThumbnailImageLink(String thumbnailImageLink) {
        this.thumbnailImageLink = thumbnailImageLink;
    }

    public String getBookImageLink() {
        return bookImageLink;
    }

    public void setBookImageLink(String bookImageLink) {
        this.bookImageLink = bookImageLink;
    }

    public String getBookAttachmentLink() {
        return bookAttachmentLink;
    }

    public void setBookAttachmentLink(String bookAttachmentLink) {
        this.bookAttachmentLink = bookAttachmentLink;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public Long getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(Long bookPrice) {
        this.bookPrice = bookPrice;
    }

    public String getBookExtension() {
        return bookExtension;
    }

    public void setBookExtension(String bookExtension) {
        this.bookExtension = bookExtension;
    }

    public String getSearchEngineFriendlyUrl() {
        return searchEngineFriendlyUrl;
    }

    public void setSearchEngineFriendlyUrl(String searchEngineFriendlyUrl) {
        this.searchEngineFriendlyUrl = searchEngineFriendlyUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMetaTagDescription() {
        return metaTagDescription;
    }

    public void setMetaTagDescription(String metaTagDescription) {
        this.metaTagDescription = metaTagDescription;
    }

    public Boolean getFree() {
        return free;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }

    public String getBuuid() {
        return buuid;
    }

    public void setBuuid(String buuid) {
        this.buuid = buuid;
    }

    public String getBookImageUrl() {
        return bookImageUrl;
    }

    public void setBookImageUrl(String bookImageUrl) {
        this.bookImageUrl = bookImageUrl;
    }

    public String getThumbnailBookImageBase64() {
        return thumbnailBookImageBase64;
    }

    public void setThumbnailBookImageBase64(String thumbnailBookImageBase64) {
        this.thumbnailBookImageBase64 = thumbnailBookImageBase64;
    }

    public Long getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(Long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    public Boolean getFeaturedBook() {
        return featuredBook;
    }

    public void setFeaturedBook(Boolean featuredBook) {
        this.featuredBook = featuredBook;
    }

    public Long getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(Long bookVersion) {
        this.bookVersion = bookVersion;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }
}
