/*
 * Holds one push record in a public field that any holder may reassign.
 */
package cn.lansatec.smartbusiness.event;

import cn.lansatec.smartbusiness.data.bean.PushInfoBean;

public class EntityHolder {
    public PushInfoBean entity;

    public EntityHolder(PushInfoBean entity) {
        this.entity = entity;
    }
}
