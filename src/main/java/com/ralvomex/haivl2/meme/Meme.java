/*
 * Holds one meme template from the list. getFullImageUrl prefixes a relative image path with the
 * site host and stores the result back in imageUrl.
 */
package com.ralvomex.haivl2.meme;

public class Meme {
    public String caption;
    public String imageUrl;
    public int id;
    public String bottomText;
    public String description;
    public String topText;
    public int usedTimes;

    public String getFullImageUrl() {
        if (!imageUrl.startsWith("http")) {
            imageUrl = "http://s.xem.vn" + imageUrl;
        }
        return imageUrl;
    }
}
