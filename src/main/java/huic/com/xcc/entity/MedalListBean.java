/*
 * Wraps a single RankBean, not a list. It holds an id, task name, rank name, description, icon, a
 * colour value and an integer score.
 */
package huic.com.xcc.entity;

public class MedalListBean {

    private RankBean rank;

    public RankBean getRank() {
        return rank;
    }

    public void setRank(RankBean rank) {
        this.rank = rank;
    }

    /**
     * Distinct from DynamicListBean.BaseinfoBean.RankBean despite the shared name; this one adds
     * score and drops rankid and parentid.
     */
    public static class RankBean {

        private String F_Id;
        private String taskname;
        private String rankname;
        private String des;
        private String rankicon;
        /**
         * Typed Object, so it may hold whatever value is assigned. Callers must check its runtime
         * type before casting, because a wrong cast throws ClassCastException.
         */
        private Object rankcolor;
        /**
         * Primitive int, so an unset score reads 0.
         */
        private int score;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public String getRankname() {
            return rankname;
        }

        public void setRankname(String rankname) {
            this.rankname = rankname;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getRankicon() {
            return rankicon;
        }

        public void setRankicon(String rankicon) {
            this.rankicon = rankicon;
        }

        public Object getRankcolor() {
            return rankcolor;
        }

        public void setRankcolor(Object rankcolor) {
            this.rankcolor = rankcolor;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
