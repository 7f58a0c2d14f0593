/*
 * Public-field record of an avatar with its name, image URL, description, and the bu_ids and
 * character_ids lists it refers to.
 */
package com.evtetec.starwarshub_goo.model;

import java.util.List;

public class Avatar {

    public String avatar_id;
    public String name;
    public String image_url;
    public String description;
    public List<String> bu_ids;
    public List<String> character_ids;

}
