/*
 * Holds a list of source entities so they can be submitted in one request.
 */
package com.zenrelix.course.model.source.manager;

import com.zenrelix.course.entity.TemsSourceEntity;
import lombok.Data;

import java.util.List;

@Data
public class TemsSourceCrBatchForm {
    List<TemsSourceEntity> sourceList;
}
