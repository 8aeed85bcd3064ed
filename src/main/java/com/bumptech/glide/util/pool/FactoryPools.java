/*
 * Wraps androidx object pools so that acquire never reports an empty pool: when the inner pool has
 * nothing, a factory makes a new object. Release first marks a Poolable as recycled through its
 * StateVerifier, then runs a Resetter, then hands the object back to the bounded synchronized
 * pool, which drops it when full. Acquire clears the recycled mark, so the verifier can tell a
 * live object from a released one.
 */
package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来产生 {@link Pools.Pool} 对象池的工厂方法
 */
public final class FactoryPools {
  /**
   * Shared no-op resetter for objects that need no clearing; one instance serves every type
   * because it ignores its argument.
   */
  private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }
  };

  /**
   * 返回一个最大容量为 size 的池，池中没有对象时由 factory 产生新的对象.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
    // size limits how many idle objects are kept, not how many can exist; the default resetter
    // leaves released objects unchanged.
    return build(new Pools.SynchronizedPool<T>(size), factory);
  }

  private static <T extends Poolable> Pools.Pool<T> build(Pools.Pool<T> pool, Factory<T> factory) {
    return build(pool, factory, FactoryPools.<T>emptyResetter());
  }

  private static <T> Pools.Pool<T> build(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new FactoryPool<T>(pool, factory, resetter);
  }

  private static <T> Resetter<T> emptyResetter() {//noinspection unchecked
    return (Resetter<T>) EMPTY_RESETTER;
  }

  /**
   * 返回一个最大容量为20的list池.
   */
  public static <T> Pools.Pool<List<T>> threadSafeList() {
    return threadSafeList(20);
  }

  /**
   * 返回一个最大容量为 size 的list池.
   * 用{@link List#clear() }来重设list.
   */
  public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
    return build(new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            // Because lists are cleared on release, every list handed out by acquire starts empty,
            // whether it is new or reused.
            object.clear();
          }
        });
  }

  public interface Poolable {
      /**
       * Returns a {@link StateVerifier} for this class.
       */
      StateVerifier getVerifier();
  }

  private static final class FactoryPool<T> implements Pools.Pool<T> {
    private final Factory<T> factory;
    private final Resetter<T> resetter;
    private final Pools.Pool<T> pool;

    FactoryPool(
        Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // A null from the wrapped pool means it is empty. A new instance is then created, so acquire()
      // returns null only if the factory does.
      if (result == null) {
        result = factory.create();
        // The log level is checked first so the message string is built only when verbose logging
        // is on for this tag.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      if (result instanceof Poolable) {
        ((Poolable) result).getVerifier().setRecycled(false /*isRecycled*/);
      }
      //noinspection unchecked
      return (T) result;
    }
    ///使用之后进行释放
    @SuppressWarnings("unchecked")
    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getVerifier().setRecycled(true /*isRecycled*/);
      }
      // The reset happens before the object goes back into the pool, so another thread cannot
      // acquire it half-reset.
      resetter.reset(instance);
      // Returns false when the inner pool is already full, and the object is then not kept.
      return pool.release(instance);
    }
  }

  public interface Factory<T> {
      /**
       * Returns a new instance.
       */
      @SuppressWarnings("unchecked") T create();

  }

  public interface Resetter<T> {
    void reset(T object);
  }
}
