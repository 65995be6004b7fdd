/*
 * Holds one record of eight string fields, each with a plain getter and setter that do no checks,
 * so any field may be null or empty until it is set; toString renders every field in one line.
 */
package com.evvitia.xylophonepm;

public class Data {

    private String image;
    private String poem;

    private String poem_name;

    private String info1;

    private String poem_key;

    private String id;

    private String info3;

    private String info2;

    /**
     * Getters return the stored reference unchanged, and Strings are immutable, so callers cannot
     * alter this record through a returned value.
     */
    public String getImage ()
    {
        return image;
    }

    public void setImage (String image)
    {
        this.image = image;
    }

    public String getPoem ()
    {
        return poem;
    }

    public void setPoem (String poem)
    {
        this.poem = poem;
    }

    public String getPoem_name ()
    {
        return poem_name;
    }

    public void setPoem_name (String poem_name)
    {
        this.poem_name = poem_name;
    }

    public String getInfo1 ()
    {
        return info1;
    }

    public void setInfo1 (String info1)
    {
        this.info1 = info1;
    }

    public String getPoem_key ()
    {
        return poem_key;
    }

    public void setPoem_key (String poem_key)
    {
        this.poem_key = poem_key;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getInfo3 ()
    {
        return info3;
    }

    public void setInfo3 (String info3)
    {
        this.info3 = info3;
    }

    public String getInfo2 ()
    {
        return info2;
    }

    public void setInfo2 (String info2)
    {
        this.info2 = info2;
    }

    @Override
    public String toString()
    {
        // String concatenation prints an unset field as the text null instead of failing, and the
        // fields appear in the same order as they are declared.
        return "ClassPojo [image = "+image+", poem = "+poem+", poem_name = "+poem_name+", info1 = "+info1+", poem_key = "+poem_key+", id = "+id+", info3 = "+info3+", info2 = "+info2+"]";
    }
}
