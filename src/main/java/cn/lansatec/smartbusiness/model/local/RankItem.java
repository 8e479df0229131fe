package cn.lansatec.smartbusiness.model.local;

/**
 * One row of a store ranking: the store name and its count.
 */
public class RankItem {
    private String name;
    private int score;

    public RankItem(String name, int score) {
        this.name = name;
        this.score = score;
    }

    public String getName() { return name; }
    public int getScore() { return score; }
}
