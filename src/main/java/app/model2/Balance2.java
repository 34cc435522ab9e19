/*
 * Mutable balance holder whose amount starts at zero and changes only through setAmount.
 */
package app.model2;

import java.math.BigDecimal;

public class Balance2 {

    private BigDecimal amount = new BigDecimal(0);

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
