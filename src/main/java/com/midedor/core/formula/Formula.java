package com.midedor.core.formula;

import java.util.Map;

/**
 * <p>Description: 公式 </p>
 */
public interface Formula {
  /**
   * 执行公式计算
   */
  public double calculate(Map para);
}
