/*
 * Holds a question's id and text, defaulting to 0 and an empty string.
 */
package com.pelvavio.vring.model;

/**问题数据*/

public class QuestionModel {
    /**
     * 问题id
     */
    public int id;
    /**
     * 问题内容
     */
    public String content;

    /**
     * 构造方法
     */

    public QuestionModel(){
        super();
        id=0;
        content="";
    }

}
