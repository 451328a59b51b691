/*
 * Plain holder for one row of the songs table. Every column is kept as a String, including id and
 * the favourite flag, which holds "0" or "1".
 */
package sollaTix.sqLite;

public class Songs {

    /**
     * Package-private, so code in this package can read id, which has no getter.
     */
    String id;
    String name;
    String category;
    String favourite;
    String showName;

    public Songs(){}

    /**
     * Leaves id null; setID fills it in.
     */
    public Songs(String name, String category, String favourite, String showName){
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    public String getName(){
        return name;
    }

    public String getCategory(){
        return category;
    }

    public String getFavourite(){
        return favourite;
    }

    public String getShowName(){
        return showName;
    }

    public void setID(String id){
        this.id = id;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setCategory(String category){
        this.category = category;
    }

    public void setFavourite(String favourite){
        this.favourite = favourite;
    }
}
