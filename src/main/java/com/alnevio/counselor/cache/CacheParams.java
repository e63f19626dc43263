/*
 * Bundles how one network request should use the cache: a NetworkPath, a priority and a bit mask
 * of handling flags. The constructor clamps the priority to 0–100 and rejects a null path. The
 * fields are final, and hashCode mixes all three in a fixed order.
 */
package com.alnevio.counselor.cache;

import com.alnevio.counselor.network.NetworkPath;

import org.apache.http.util.LangUtils;

/**
 * 缓存参数处理类<br/>
 */
public class CacheParams
{
    /**
     * 请求优先级：最高
     */
    public static final int PRIORITY_HIGHEST = 0x00;
    /**
     * 请求优先级：普通
     */
    public static final int PRIORITY_NORMAL = 0x0A;
    /**
     * 请求优先级：最低
     */
    public static final int PRIORITY_LOWEST = 0x64;
    
    /**
     * 优先请求缓存标志
     */
    public static final int MODE_FLAG_EXPIRED_FIRST = 0x01;
    /**
     * 强制回调标志<br>
     * 默认情况下，回调成功不执行缓存结果回调<br>
     * 当标识设置情况下，回调成功后同时执行缓存结果回调<br>
     */
    public static final int MODE_FLAG_FORCE_CALLBACK = 0x02;
    /**
     * 强制刷新(无视Network-Agent标志)
     */
    public static final int MODE_FLAG_FORCE_REFRESH = 0x04;
    /**
     * 优先连接服务器
     */
    public static final int MODE_FLAG_REF_SERV_FIRST = 0x40;
    public static final int MODE_FLAG_INVALID = 0x80;
    
    /**
     * Flags are separate bits and can be combined with |; for example, MODE_FLAG_EXPIRED_FIRST |
     * MODE_FLAG_FORCE_REFRESH gives 0x05.
     */
    public static final int MODE_DEFAULT = MODE_FLAG_EXPIRED_FIRST;
    
    public final NetworkPath path;
    public final int priority;
    public final int handleMode;
    
    /**
     * Uses normal priority (10) and MODE_FLAG_INVALID rather than MODE_DEFAULT.
     */
    public CacheParams(final NetworkPath path)
    {
        this(PRIORITY_NORMAL, path, MODE_FLAG_INVALID);
    }
    
    /**
     * 
     * @param priority 优先级(0:最高 > ... > 100:最低)
     * @param path 连接地址信息
     * @param handleMode 缓存策略
     */
    public CacheParams(final int priority, final NetworkPath path, final int handleMode)
    {
        if (path == null)
        {
            throw new IllegalArgumentException("NetworkPath can't be null.");
        }
        
        // Clamps to the range 0 to 100: a priority of 150 becomes 100 and -5 becomes 0, so a lower
        // number always means higher priority.
        this.priority = Math.min(PRIORITY_LOWEST, Math.max(PRIORITY_HIGHEST, priority));
        this.path = path;
        this.handleMode = handleMode;
    }
    
    @Override
    public int hashCode()
    {
        int hashcode = 17;
        // LangUtils folds each value in as seed * 37 + value, so the order of fields changes the
        // result; the path adds its own hashCode, or 0 if null.
        hashcode = LangUtils.hashCode(hashcode, this.priority);
        hashcode = LangUtils.hashCode(hashcode, this.path);
        hashcode = LangUtils.hashCode(hashcode, this.handleMode);
        
        return hashcode;
    }
}
